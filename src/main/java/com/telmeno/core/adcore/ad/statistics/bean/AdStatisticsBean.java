package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * 统计上报数据的基类：子类以 @JSONField 标出上报的字段（见 AnnotatedFieldFilter）
 */
public class AdStatisticsBean {
}
