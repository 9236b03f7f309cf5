/*
 * Keeps one eager instance and an inner thread class. A caller sets the message and starts the
 * thread, and run reports a Throwable built from that message away from the calling thread.
 * ReportTask is an inner class, so it is created from the instance as getInstance().new
 * ReportTask().
 */
package com.syvetor.basis.crashreport;

import android.content.Context;

import com.syvetor.bugly.CrashUtils;

/**
 * 发送用户在 {@link CrashReportDialog} 中同意发送的崩溃信息：交给 Bugly
 */
public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /**
     * 在后台线程上报一条崩溃信息
     */
    public class ReportTask extends Thread {

        private String info;

        private Context context;

        public void setInfo(String info) {
            this.info = info;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // The Throwable is created inside run, so its stack trace points at this thread and
            // not at the caller.
            CrashUtils.reportCatchedException(new Throwable(info));
        }
    }
}
