/*
 * Plain mutable holder for activation settings. Every field is public and stays null, false or
 * zero until something fills it.
 */
package com.telmeno.core.deviceActivate;

import java.util.List;

/**
 * 激活配置：由 {@link com.telmeno.core.common.ActivationParser} 填充
 */
public class ActivationConfig {
    public String key;
    public boolean enabled;
    public int type;
    public int count;
    public SwitchConfig switchConfig;
    public boolean flag;
    public String value;
    public boolean active;
    public List<String> items;
    public long time;
}
