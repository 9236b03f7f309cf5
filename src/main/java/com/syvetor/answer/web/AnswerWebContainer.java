/*
 * Callback surface that VideoWebInterface forwards the page's JavaScript calls to, one method per
 * bridge action. getContainerSize is the only one whose result goes back to the page.
 */
package com.syvetor.answer.web;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

public interface AnswerWebContainer {

    /**
     * 设置问答模式的答案
     */
    void onGuideAnswer(boolean correct);

    void setDisableTouchAreas(List<DisableTouchAreaBean> answerAreaRects);

    /**
     * 初始化视屏数据
     */
    void initVideo(VideoInitBean initBean);

    /**
     * 是否隐藏视屏
     */
    void setVideoShown(Boolean isShown);

    /**
     * 是否支持视屏答题
     */
    void setVideoCanAnswer(Boolean canClick);

    /**
     * 获取容器的尺寸
     */
    String getContainerSize();

    /**
     * 提供页面滑动回调数据
     */
    void onPageSelect(AnswerWebCallbackBean finalCallbackBean);

    void resetAnswer();
}
