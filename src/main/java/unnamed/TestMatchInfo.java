/*
 * A record of an internal test match result, with owner, a match flag mapped from the JSON key
 * "isMatch", and test name, read and written through fastjson annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import com.syvetor.vipgift.CipherUtil;

public class TestMatchInfo {
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "isMatch")
    public int match;
    @JSONField(name = "testName")
    public String testName;

    /**
     * Builds a one-line text form of the three fields, with owner and testName followed by quote
     * characters and a closing brace at the end.
     */
    @Override
    public String toString() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + match +
                CipherUtil.decode(new byte[]{}, new byte[]{}) + owner + '\'' +
                CipherUtil.decode(new byte[]{}, new byte[]{}) + testName + '\'' +
                '}';
    }
}
