/*
 * Lets one implementation supply a whole custom ad layout. The render type chooses the style, the
 * layout id names what to inflate, and each getter names the view that shows the ad tag, title,
 * banner, button text, description, icon, close button or click area.
 */
package com.syvetor.basis.componentprovider.syh.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 自定义广告样式：布局与其中各个视图，由 AdRenderer 读取
 */
public interface AdStyleProvider {

    /** @return 1 插屏样式，其他为信息流样式 */
    int getRenderType();

    int getAdContainerLayout();

    /** 布局填充后交来其根视图，此后各个 get 方法从中查找视图 */
    void bindAdContainer(ViewGroup adContainer);

    ImageView getAdTagIV();

    TextView getAdTitleTV();

    ViewGroup getBannerContainer();

    ImageView getBannerIV();

    TextView getBtnTV();

    View getClickView();

    View getCloseBtn();

    TextView getDesTV();

    ImageView getIconIV();
}
