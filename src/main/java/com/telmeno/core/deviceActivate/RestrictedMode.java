/*
 * Process-wide restricted-mode flag, read and written through one eagerly created instance.
 */
package com.telmeno.core.deviceActivate;

/**
 * 设备激活：是否处于受限模式（未同意隐私前，由广告初始化设置）
 */
public final class RestrictedMode {

    private static final RestrictedMode INSTANCE = new RestrictedMode();

    /**
     * volatile, so a value set on one thread is visible to readers on other threads. It starts as
     * false.
     */
    private volatile boolean restricted;

    private RestrictedMode() {
    }

    public static RestrictedMode getInstance() {
        return INSTANCE;
    }

    /**
     * @return 是否受限
     */
    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }
}
