/*
 * Base renderer whose displayImage loads a URL straight into an ImageView through the shared
 * ImageLoader with ImageLoaderHelper's display options.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.ImageLoaderHelper;

/**
 * 大图渲染的基类：图片交给 universal-image-loader 加载
 */
public abstract class BaseBannerRender implements BannerRender {

    protected void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderHelper.getDisplayOptions());
    }
}
