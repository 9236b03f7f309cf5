/*
 * Holds the coin amount actually credited by one coin operation; it is set separately from the
 * parsed server reply.
 */
package com.telmeno.core.support.functions.coin.bean;

/**
 * 金币操作的结果：服务器应答解析而来，实际到账的金币另行写入
 */
public class OperateCoinInfo {

    private double actualCoin;

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
