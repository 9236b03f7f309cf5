/*
 * Saving and sending are separate steps, so saved events wait until flush.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的去处：记下事件，需要时全部送出
 */
public interface EventSink {

    void saveEvent(String type, JSONObject data);

    void flush();
}
