/*
 * A one-method listener that is kept until a payment's outcome arrives, then called with a code
 * and its message.
 */
package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/** Told a WeChat Pay result: 0 paid, 1 cancelled, 2 failed, 3 error, with its message. */
public interface WxPayCallback {
    void onResult(Pair<Integer, String> result);
}
