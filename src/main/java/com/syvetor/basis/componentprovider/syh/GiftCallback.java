/*
 * Both methods do nothing by default, so any outcome a subclass does not override is dropped.
 */
package com.syvetor.basis.componentprovider.syh;

/** Hears how a gift request ended; the caller overrides what it needs. */
public class GiftCallback {
    public void onFailure(String msg) {
    }

    public void onSuccess() {
    }
}
