/*
 * Carries two values bound by fastjson to the JSON keys recentTimes and beyondPercent, and
 * toString joins them between decoded text pieces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.CipherUtil;

public class AdRecentStat {

    @JSONField(name = "recentTimes")
    public int recentTimes;
    @JSONField(name = "beyondPercent")
    public String beyondPercent;


    @Override
    public String toString() {
        return CipherUtil.decode(new byte[]{}, new byte[]{}) + recentTimes + CipherUtil.decode(new byte[]{}, new byte[]{}) + beyondPercent + '\'' +
                '}';
    }
}
