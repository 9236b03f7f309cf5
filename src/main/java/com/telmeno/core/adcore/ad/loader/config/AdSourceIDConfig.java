package com.telmeno.core.adcore.ad.loader.config;

/**
 * 一个广告源的 id 配置
 */
public class AdSourceIDConfig {
}
