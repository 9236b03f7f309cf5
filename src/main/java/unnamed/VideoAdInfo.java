/*
 * A JSON-mapped range of video counts with its eCPM kept as text. fastjson binds each field by its
 * annotated name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 第 startVideoTimes 到 endVideoTimes 次视频广告要达到的 eCPM
 */
public class VideoAdInfo {

    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    @JSONField(name = "ecpm")
    public String ecpm;
}
