package com.syvetor.answer.video;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;

public interface VideoCallback {

    /**
     * 重置视屏答题
     */
    void resetAnswer();

    /**
     * 是否视屏答题
     *
     * @param canAnswer 是否可以答题
     */
    void setVideoCanAnswer(boolean canAnswer);

    /**
     * 设置引导答题
     *
     * @param enable 是否开启
     */
    void setGuideEnabled(boolean enable);

    /**
     * 设置视屏是否显示
     *
     * @param isVisibility 是否显示
     */
    void setVideoShown(boolean isVisibility);

    /**
     * 分发触摸事件
     *
     * @param ev 触摸事件
     */
    void dispatchTouch(MotionEvent ev);

    /**
     * 页面离开，暂停播放
     */
    void onPause();

    /**
     * 页面恢复
     */
    void onResume();

    /**
     * 页面切换回调
     *
     * @param bean 页面数据
     */
    void onPageSelect(AnswerWebCallbackBean bean);
}
