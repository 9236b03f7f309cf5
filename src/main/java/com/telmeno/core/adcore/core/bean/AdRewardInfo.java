package com.telmeno.core.adcore.core.bean;

/**
 * 额外奖励信息
 */
public class AdRewardInfo {
}
