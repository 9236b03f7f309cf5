package cn.tongdun.android.shell.inter;

/** Stand-in for Tongdun's blackbox callback (the Tongdun SDK is not served here). */
public interface FMCallback {
    void onEvent(String blackbox);
}
