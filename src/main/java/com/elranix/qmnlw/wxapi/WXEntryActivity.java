/*
 * Re-declares the library entry activity under this package, adding and overriding nothing.
 */
package com.elranix.qmnlw.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
