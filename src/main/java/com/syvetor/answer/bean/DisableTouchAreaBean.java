/*
 * A rectangle given by its corner x, y and its width and height, all in dp.
 */
package com.syvetor.answer.bean;

/**
 * 页面上不可触摸的区域（dp）
 */
public class DisableTouchAreaBean {
    public int x;
    public int y;
    public int w;
    public int h;
}
