/*
 * Declares how a native ad renderer is obtained from a style code, context, ad view and ad data.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdData;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int style, Context context, ViewGroup adView, NativeAdData<?> nativeAdData);
}
