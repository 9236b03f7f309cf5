/*
 * Mutable pair of an on/off flag and an interval, which default to false and 0.
 */
package com.telmeno.core.deviceActivate;

/**
 * 开关配置：是否开启与间隔
 */
public class SwitchConfig {
    public boolean enabled;
    public long interval;
}
