/*
 * Base for feed-style native ad renderers, adding a close action on top of BaseNativeAdRender.
 * After the parent binds the ad data, setNativeDate shows the close button and wires a click
 * handler. That handler detaches the inherited mAdContainer, and also its parent when that
 * parent's class matches a fixed set. It then tells the ad's listener the ad was closed and
 * reports the click to Sensors Data analytics.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.NativeAdData;
import unnamed.ViewUtils;

/**
 * 信息流广告渲染器基类
 */
public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context,  ViewGroup container) {
        super(context, container);
    }

    @Override
    public void setNativeDate(final NativeAdData<?> data) {
        long start = System.currentTimeMillis();
        // Binding is delegated to the parent first; the close handler below relies on the
        // inherited mAdContainer rather than on anything set here.
        super.setNativeDate(data);
        View closeBtn = getCloseBtn();

        //增加点击事件
        if(data != null && closeBtn != null) {
            // The button is shown and wired only when both data and button exist; otherwise its
            // visibility and listener are left untouched.
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.setOnClickListener(v -> {

                long time = System.currentTimeMillis();
                //删除广告的父容器
                ViewGroup parent = (ViewGroup) mAdContainer.getParent();
                // A container not yet attached has no parent, so this step is skipped and only the
                // container's own removal is attempted.
                if(parent != null){
                    // Failures while checking or removing the parent are swallowed, so the
                    // container removal and the close callback below still run.
                    try {
                        String parentType = parent.getClass().getName();
                        // The parent is removed too only when its runtime class name exactly
                        // equals one of the four decoded names; any other parent stays in the
                        // layout.
                        if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(parentType)
                                || CipherUtil.decode(new byte[]{}, new byte[]{}).equals(parentType)
                                || CipherUtil.decode(new byte[]{}, new byte[]{}).equals(parentType)
                                || CipherUtil.decode(new byte[]{}, new byte[]{}).equals(parentType)
                        ) {
                            ViewUtils.removeFromParent(parent);
                        }
                    }catch (Exception ignored){

                    }
                }
                //删除广告释放
                try {
                    // This runs even after the parent was removed, detaching the container itself;
                    // exceptions are swallowed so the listener is still notified.
                    ViewUtils.removeFromParent(mAdContainer);
                }catch (Exception ignored){

                }
                //监听回调
                IAdListener adListener = data.getAdListener();
                // The listener is read from data at click time, so a listener replaced on the same
                // data object after binding is the one notified.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                // The click is reported to analytics only after removal and the close callback
                // have finished.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long end = System.currentTimeMillis() - time;
                if(end > 1699256367995L){
                    System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long end = System.currentTimeMillis() - start;
        if(end > 1699256367995L){
            System.out.println(end  + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
