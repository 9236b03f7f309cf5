/*
 * Appends a scene's activity entrance and activity source to a URL as query parameters. The URL is
 * left unchanged when either input is missing.
 */
package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.common.ad.SceneAdPath;

/**
 * 统计：页面地址带上广告入口路径（位置与来源）
 */
public final class SceneAdPathUrl {

    private SceneAdPathUrl() {
    }

    public static String append(String url, SceneAdPath path) {
        // An empty URL or a null path returns the input as it is, and no parsing happens.
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Each parameter is added only when it is non-empty. appendQueryParameter encodes the
        // value and adds it alongside any existing parameter of the same name rather than
        // replacing it.
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            builder.appendQueryParameter(CipherUtil.decode(new byte[]{}, new byte[]{}), path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivitySource())) {
            builder.appendQueryParameter(CipherUtil.decode(new byte[]{}, new byte[]{}), path.getActivitySource());
        }
        return builder.build().toString();
    }
}
