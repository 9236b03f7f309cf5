package cn.tongdun.android.shell;

import android.content.Context;

import cn.tongdun.android.shell.inter.FMCallback;

/**
 * Stand-in for Tongdun's device fingerprint agent (the Tongdun SDK is not served here). It collects nothing:
 * the blackbox it answers is made from the device's package name, handed to the callback on init and returned
 * by onEvent.
 */
public class FMAgent {
    private static String blackbox;

    public static void init(Context context, TDOption option) {
        blackbox = context.getPackageName();
        if (option.callback != null) {
            option.callback.onEvent(blackbox);
        }
    }

    public static String onEvent(Context context) {
        return blackbox;
    }

    public static class Builder {
        private boolean production;
        private FMCallback callback;

        public Builder production(boolean production) {
            this.production = production;
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(production, callback);
        }
    }
}
