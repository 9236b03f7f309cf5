package com.telmeno.core.deviceActivate;

/**
 * 设备激活：是否处于受限模式（未同意隐私前，由广告初始化设置）
 */
public final class x {

    private static final x INSTANCE = new x();

    private volatile boolean restricted;

    private x() {
    }

    public static x h() {
        return INSTANCE;
    }

    /**
     * @return 是否受限
     */
    public boolean l() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }
}
