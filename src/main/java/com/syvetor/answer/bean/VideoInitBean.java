/*
 * Holds the exam group, the running totals, and the start and interval counts that pace the reward
 * video ads and the box ads.
 */
package com.syvetor.answer.bean;

/**
 * 页面 videoInit 传来的初始化数据：题组、视频高度与广告节奏
 */
public class VideoInitBean {
    public ExamGroupDto examGroupInfo;
    /** 视频区域高度（dp），不大于0时铺满 */
    public int height;
    public String adIconUrl;
    public String adBoxIconUrl;
    public int answerExamTotal;
    public int correctTotal;
    /**
     * Boxed, so it is null when no game type is given, unlike the int fields, which default to 0.
     */
    public Integer gameType;
    public boolean canSkipReward;
    public int adVideoStart;
    public int adVideoInterval;
    public int adBoxStart;
    public int adBoxInterval;
    /** 两次宝箱广告的最小间隔（秒） */
    public int adVideoIntervalTime;
}
