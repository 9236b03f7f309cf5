/*
 * Receives the server's gift answer, which fastjson parses in GiftRequest. amount defaults to 0
 * when the answer carries no amount.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** The gift the server grants, as it sends it. */
public class GiftResult {
    public String code;
    /**
     * giftCode has a setter but no getter, and transactionId has a getter but no setter. Both are
     * public fields that the JSON parser can fill.
     */
    public String giftCode;
    public String extra;
    public double amount;
    public String transactionId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
