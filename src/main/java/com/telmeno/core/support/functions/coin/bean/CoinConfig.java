package com.telmeno.core.support.functions.coin.bean;

/**
 * 金币配置：服务器应答解析而来
 */
public class CoinConfig {
}
