/*
 * Native ad renderer that adds a countdown view and a way to show the remaining time.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.widget.TextView;

/**
 * 插屏广告的样式渲染器：多了倒计时
 */
public interface IInteractionAdRender extends INativeAdRender {

    TextView getCountdownTV();

    void renderCountdownTime(int time);
}
