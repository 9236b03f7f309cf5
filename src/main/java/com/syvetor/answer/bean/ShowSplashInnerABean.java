/*
 * Carries a title, a description and a progress duration in milliseconds.
 */
package com.syvetor.answer.bean;

public class ShowSplashInnerABean {
    public String title;
    public String desc;
    public long progressTimeMillis;
}
