/*
 * Mutable holder for three string lists, each null until assigned.
 */
package com.telmeno.core.deviceActivate;

import java.util.List;

/**
 * 解析后的配置：三组字符串列表
 */
public class ParsedConfig {
    public List<String> primaryList;
    public List<String> secondaryList;
    public List<String> extraList;
}
