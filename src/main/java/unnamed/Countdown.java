/*
 * Callback that receives the remaining time as an int each time render is called.
 */
package unnamed;

/**
 * 插屏广告的倒计时渲染：每次交来剩余的秒数
 */
public interface Countdown {
    void render(int time);
}
