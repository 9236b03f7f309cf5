/*
 * Opens support screens on request: the withdraw page, or a general dialog chosen by type with a
 * title and the ad path.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

/**
 * 支持服务：推送命令打开的提现页与通用弹窗
 */
public interface ISupportService {

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int type, String title, SceneAdPath path);
}
