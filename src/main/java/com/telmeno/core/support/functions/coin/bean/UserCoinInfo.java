package com.telmeno.core.support.functions.coin.bean;

/**
 * 用户金币信息：服务器应答解析而来
 */
public class UserCoinInfo {
}
