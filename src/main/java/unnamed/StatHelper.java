/*
 * Helpers for the stat cache. They start a named worker thread with its Handler, log errors under
 * one tag, wrap an event as a Stat, and convert between Stat lists and the JSON upload payload.
 * buildPayload and parseStrings use the same keys. A list built into a payload and parsed back
 * therefore gives Stats with the same session id, name, content and time, and the duration field
 * is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 统计缓存的工具：工作线程、事件与上传内容的互转
 */
final class StatHelper {

    private static final String EVENTS = "events";
    private static final String NAME = "name";
    private static final String CONTENT = "content";
    private static final String TIME = "time";
    private static final String SESSION_ID = "session_id";
    private static final String DURATION = "duration";

    private StatHelper() {
    }

    static Handler createHandler(String name) {
        return createHandler(name, null);
    }

    static Handler createHandler(String name, Handler.Callback callback) {
        // Each call starts its own HandlerThread. The returned Handler runs its messages and the
        // optional callback on that thread's Looper.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    static void logError(String msg) {
        Logger.error(CipherUtil.decode(new byte[]{}, new byte[]{}), msg);
    }

    static Stat createStat(String name, JSONObject json) {
        Stat stat = new Stat();
        // Every new Stat gets a fresh random session id and the current wall-clock time. A null
        // json leaves content null.
        stat.sessionId = UUID.randomUUID().toString();
        stat.name = name;
        stat.content = json == null ? null : json.toString();
        stat.time = System.currentTimeMillis();
        return stat;
    }

    /** 上传内容里的事件，上传失败后放回本地库 */
    static List<Stat> parseStrings(JSONObject payload) {
        List<Stat> list = new ArrayList<>();
        // A null payload, or one without an events array, gives an empty list.
        JSONArray events = payload == null ? null : payload.optJSONArray(EVENTS);
        if (events == null) {
            return list;
        }
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the result can be shorter than the
            // array.
            if (event == null) {
                continue;
            }
            Stat stat = new Stat();
            // A missing session id gets a fresh random one, a missing name becomes an empty
            // string, and a missing time becomes 0.
            stat.sessionId = event.optString(SESSION_ID, UUID.randomUUID().toString());
            stat.name = event.optString(NAME);
            stat.content = event.optString(CONTENT, null);
            stat.time = event.optLong(TIME);
            list.add(stat);
        }
        return list;
    }

    /** 一批事件的上传内容，带上自开始以来的时长 */
    static JSONObject buildPayload(List<Stat> list, long startRealtime) {
        JSONObject payload = new JSONObject();
        JSONArray events = new JSONArray();
        try {
            for (Stat stat : list) {
                JSONObject event = new JSONObject();
                event.put(SESSION_ID, stat.sessionId);
                event.put(NAME, stat.name);
                // A null content is not written, because JSONObject.put with null removes the key.
                // parseStrings then reads it back as null.
                event.put(CONTENT, stat.content);
                event.put(TIME, stat.time);
                events.put(event);
            }
            payload.put(EVENTS, events);
            // startRealtime must also come from SystemClock.elapsedRealtime. For example, a start
            // at 10000 and a build at 12500 give a duration of 2500 ms.
            payload.put(DURATION, SystemClock.elapsedRealtime() - startRealtime);
        } catch (JSONException e) {
            // Any JSON error drops the whole batch, and the caller gets null instead of a partial
            // payload.
            return null;
        }
        return payload;
    }
}
