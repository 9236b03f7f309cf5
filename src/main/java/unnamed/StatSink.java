/*
 * Receives one upload payload for a batch of stat events.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 一批统计事件的上传
 */
public interface StatSink {

    void submit(JSONObject payload);
}
