/*
 * The interface has a single method, so a lambda or a method reference can implement it.
 */
package com.syvetor.web.cocos.bridge;

import android.app.Activity;

/**
 * 游戏页面：桥接对象由它取得所在的 Activity
 */
public interface GamePage {

    Activity getActivity();
}
