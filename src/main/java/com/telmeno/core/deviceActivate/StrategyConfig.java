/*
 * Adds further public strategy fields to the activation settings. Like its parent it has no logic,
 * and its fields default to null, false or zero.
 */
package com.telmeno.core.deviceActivate;

import java.util.List;

/**
 * 策略配置：激活配置之外的策略详情
 */
public class StrategyConfig extends ActivationConfig {
    public boolean open;
    public String text;
    public String detail;
    public String extra;
    public String note;
    public boolean checked;
    public boolean visible;
    public long delay;
    public boolean limited;
    public String label;
    public String tag;
    public List<String> values;
    public String description;
    public String remark;
}
