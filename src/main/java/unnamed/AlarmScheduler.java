/*
 * Schedules one-shot and repeating broadcasts through AlarmManager and routes each firing back to
 * a callback keyed by an integer request id. Each scheduling call builds a broadcast Intent
 * carrying the id, wraps it in a PendingIntent whose request code is that same id, hands it to
 * AlarmManager and records an AlarmEntry in the alarms map. The inner receiver is registered in
 * the constructor for the given action and looks the id up in that map when the broadcast arrives.
 * The map is the only record of what is scheduled: cancel, cancelAll and isScheduled read it, and
 * the receiver removes one-shot entries and re-arms repeating ones before calling back.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.syvetor.vipgift.CipherUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Alarm调度器。
 * - 发生在主线程
 * - 可重复调度
 * - 实现AlarmCallback见，即可接收到携带相同requestId的Alarm回调
 */
public class AlarmScheduler {
    /**
     * Value getIntExtra returns in onReceive when the broadcast lacks the id extra; such a
     * broadcast then only reaches a callback if an alarm was scheduled under id -1.
     */
    public static final int INVALID_ID = -1;
    private static final String requestIdExtra = CipherUtil.decode(
            new byte[]{}, new byte[]{});

    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    private Context context;
    /**
     * Live alarms by request id; scheduling an id again overwrites its entry, so each id has at
     * most one callback.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<AlarmEntry>();
    /**
     * Used both for the registered IntentFilter and for every scheduled Intent; onReceive ignores
     * broadcasts with any other action.
     */
    private String action;

    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) this.context.getSystemService(
                CipherUtil.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        // Registering here means the receiver listens from construction, before any alarm is
        // scheduled.
        registerReceiver();
    }

    private void registerReceiver() {
        long a = System.currentTimeMillis();
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
        long c = System.currentTimeMillis() - a;
        if (c > 1699256368112L) {
            System.out.println(c + CipherUtil.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单次调度。
     * @param requestId 编号
     * @param delayMillis 响起延时
     * @param wake 待机唤醒设备
     * @param callback 回调，参数为requestId
     */
    public void scheduleOnce(int requestId, long delayMillis, boolean wake, AlarmCallback callback) {
        long a = System.currentTimeMillis();
        // A null callback is rejected with IllegalArgumentException before anything reaches
        // AlarmManager or the map.
        if (callback == null) {
            RuntimeException nullException = new IllegalArgumentException(
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
            long c = System.currentTimeMillis() - a;
            if (c > 1699256368112L) {
                System.out.println(c + CipherUtil.decode(
                        new byte[]{}, new byte[]{}));
            }

            throw nullException;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(requestIdExtra, requestId);
            //hook for push tracking
            PushAutoTrackHelper.hookIntentGetBroadcast(
                    context, requestId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The id doubles as the request code and FLAG_UPDATE_CURRENT is used, so scheduling
            // the same id again yields an equal PendingIntent with refreshed extras, and
            // AlarmManager replaces the earlier alarm instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, requestId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    pendingIntent, context, requestId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Trigger time is wall-clock based: a delay of 5000 ms requested at time t fires at t
            // + 5000, and a change to the device clock shifts it.
            long triggerAtMillis = System.currentTimeMillis() + delayMillis;
            int type = wake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, triggerAtMillis, pendingIntent);

            // Stored only after AlarmManager accepted the alarm; if any step above throws, the
            // exception is printed and swallowed, and the map keeps whatever it held for this id
            // before.
            alarms.put(requestId, new AlarmEntry(pendingIntent,
                    callback, false, 0, 0L));


        } catch (Exception e) {
            e.printStackTrace();
        }

        long c = System.currentTimeMillis() - a;
        if (c > 1699256368112L) {
            System.out.println(c + CipherUtil.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 循环调度。
     * @param requestId 编号
     * @param delayMillis 初次响起延时
     * @param intervalMillis 响起间隔
     * @param wake 记录的Alarm类型，实际总以唤醒方式调度
     * @param callback 回调，参数为requestId
     */
    public void scheduleRepeating(int requestId, long delayMillis, long intervalMillis, boolean wake, AlarmCallback callback) {
        long a = System.currentTimeMillis();
        if (callback == null) {
            RuntimeException nullException = new IllegalArgumentException(
                    CipherUtil.decode(new byte[]{}, new byte[]{}));
            long c = System.currentTimeMillis() - a;
            if (c > 1699256368112L) {
                System.out.println(c + CipherUtil.decode(
                        new byte[]{}, new byte[]{}));
            }

            throw nullException;
        }

        try {
            Intent intent = new Intent(action);
            intent.putExtra(requestIdExtra, requestId);
            //hook for push tracking
            PushAutoTrackHelper.hookIntentGetBroadcast(
                    context, requestId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    pendingIntent, context, requestId,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerAtMillis = System.currentTimeMillis() + delayMillis;
            int type = wake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // On M and later, and on KITKAT through L, the calls used are one-shot (setWindow's
            // third argument is the window length, here intervalMillis), so repetition depends on
            // onReceive re-arming the alarm; only before KITKAT does setRepeating make
            // AlarmManager repeat by itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        triggerAtMillis, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP,
                        triggerAtMillis, intervalMillis, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                        triggerAtMillis, intervalMillis, pendingIntent);
            }
            // repeating=true tells onReceive to keep this entry and re-arm it instead of removing
            // it.
            alarms.put(requestId,
                    new AlarmEntry(pendingIntent, callback,
                            true, type, intervalMillis));

        } catch (Exception e) {
            e.printStackTrace();
        }
        long c = System.currentTimeMillis() - a;
        if (c > 1699256368112L) {
            System.out.println(c + CipherUtil.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据编号取消调度。
     * @param requestId 编号
     */
    public void cancel(int requestId) {
        long a = System.currentTimeMillis();
        // Unknown ids are a no-op; cancelling through the stored PendingIntent drops the pending
        // alarm, and removing the entry makes onReceive ignore a broadcast that still arrives for
        // this id.
        AlarmEntry entry = alarms.get(requestId);
        if (entry != null) {
            alarmManager.cancel(entry.intent);
            alarms.remove(requestId);
        }
        long c = System.currentTimeMillis() - a;
        if (c > 1699256368112L) {
            System.out.println(c + CipherUtil.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消所有调度的Alarm。
     */
    public void cancelAll() {
        long a = System.currentTimeMillis();
        // Cancels every stored PendingIntent first and clears the map only afterwards, since
        // removing inside the loop would shift the valueAt indices.
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry entry = alarms.valueAt(i);
            alarmManager.cancel(entry.intent);
        }
        alarms.clear();
        long c = System.currentTimeMillis() - a;
        if (c > 1699256368112L) {
            System.out.println(c + CipherUtil.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询编号为requestId的Alarm
     * @param requestId 编号
     * @return 是否已调度
     */
    public boolean isScheduled(int requestId) {
        long a = System.currentTimeMillis();
        // Reflects only the map: true from a successful schedule call until cancel, cancelAll, or
        // the firing of a one-shot alarm.
        boolean b = alarms.get(requestId) != null;
        long c = System.currentTimeMillis() - a;
        if (c > 1699256368112L) {
            System.out.println(c + CipherUtil.decode(
                    new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Alarm自定义Receiver
     */
    private class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long a = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Compares the outer field with the incoming action (the local variable shadows the
            // field name), filtering out broadcasts for other actions.
            if (AlarmScheduler.this.action.equals(action)) {
                int requestId = intent.getIntExtra(
                        CipherUtil.decode(
                                new byte[]{}, new byte[]{}), INVALID_ID);
                // An id with no entry, whether cancelled, never scheduled here or INVALID_ID from
                // a missing extra, is dropped without calling back.
                AlarmEntry entry = alarms.get(requestId);
                if (entry != null) {
                    if (entry.repeating == false) {
                        // One-shot entries are removed before the callback, so inside onAlarm
                        // isScheduled is false and the callback can schedule the same id again
                        // without its new entry being deleted afterwards.
                        alarms.remove(requestId);
                    } else {
                        //Alarm重复调度
                        try {
                            // Re-arms from the time of receipt, not from the planned trigger: with
                            // intervalMillis 60000, an alarm delivered 2 s late next fires 62 s
                            // after its planned time, so delays accumulate. Before KITKAT nothing
                            // is done here because setRepeating keeps repeating.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + entry.intervalMillis,
                                        entry.intent);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                alarmManager.setWindow(AlarmManager.RTC_WAKEUP,
                                        System.currentTimeMillis() + entry.intervalMillis,
                                        entry.intervalMillis, entry.intent);
                            }

                        } catch (Throwable e) {
                        }
                    }
                    // Runs for both kinds, even when re-arming threw, and only after the map has
                    // been updated.
                    entry.callback.onAlarm(requestId);
                }
            }
            long c = System.currentTimeMillis() - a;
            if (c > 1699256368112L) {
                System.out.println(c + CipherUtil.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Alarm回调数据结构
     */
    private class AlarmEntry {
        /**
         * The PendingIntent given to AlarmManager, reused by cancel and by re-arming to address
         * that alarm.
         */
        PendingIntent intent;
        AlarmCallback callback;
        boolean repeating;
        /**
         * RTC or RTC_WAKEUP from wake for repeating entries, 0 for one-shot ones.
         */
        int type;
        /**
         * Re-arm delay for repeating entries; 0 for one-shot ones.
         */
        long intervalMillis;

        AlarmEntry(PendingIntent intent, AlarmCallback callback, boolean repeating, int type, long intervalMillis) {
            this.intent = intent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.intervalMillis = intervalMillis;
        }
    }

    /**
     * Alarm回调接口
     */
    public interface AlarmCallback {
        void onAlarm(int requestId);
    }
}
