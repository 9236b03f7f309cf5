package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

/** Stand-in for Tongdun's options (the Tongdun SDK is not served here): what FMAgent.Builder was given. */
public class TDOption {
    final boolean production;
    final FMCallback callback;

    TDOption(boolean production, FMCallback callback) {
        this.production = production;
        this.callback = callback;
    }
}
