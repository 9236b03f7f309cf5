/*
 * Holds the quiz session's progress counters and server init data (VideoInitBean), and from them
 * decides when video and treasure-box ads should appear. setVideoInitBean must run first. Until
 * then, methods that read videoInitBean directly throw NullPointerException, while the icon
 * getters return "". The correct-answer count drives both ad schedules. lastBoxCount remembers the
 * count at which a box was last hit, so the same count is not opened twice. bindGiveUpTip turns
 * part of a TextView's text into an underlined link that runs a callback.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.vipgift.CipherUtil;
import com.syvetor.web.cocos.feed_display_support.FeedDisplayTimeStore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RewardAdManager {

    private static RewardAdManager instance;

    private VideoInitBean videoInitBean; // 初始化数据
    private int answerExamTotal; // 已答题数
    private int correctTotal; // 已答对题数
    // 记录最近命中宝箱时的答对题数，避免重复打开（设置初始化数据时恢复为0）
    private int lastBoxCount;

    private RewardAdManager() {
    }

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    public String getAdBoxIconUrl() {
        return videoInitBean != null ? videoInitBean.adBoxIconUrl : "";
    }

    public String getAdIconUrl() {
        return videoInitBean != null ? videoInitBean.adIconUrl : "";
    }

    public void setAnswerExamTotal(int answerExamTotal) {
        this.answerExamTotal = answerExamTotal;
    }

    /**
     * One past the answered count: with 4 answered, the next index is 5.
     */
    public int getNextAnswerIndex() {
        return answerExamTotal + 1;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    /**
     * Overwrites both counters from the bean, replacing earlier setter values, and clears the box
     * marker. A null bean throws NullPointerException.
     */
    public void setVideoInitBean(VideoInitBean videoInitBean) {
        this.videoInitBean = videoInitBean;
        answerExamTotal = videoInitBean.answerExamTotal;
        correctTotal = videoInitBean.correctTotal;
        lastBoxCount = 0;
    }

    public Integer getGameType() {
        return videoInitBean.gameType;
    }

    public void bindGiveUpTip(TextView giveUpRewardTipTv, Runnable onGiveUp) {
        if (giveUpRewardTipTv == null) {
            return;
        }
        String text = CipherUtil.decrypt(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(text);
        // 设置文字可点击，点击时执行回调
        int start = text.indexOf(CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        int end = start + CipherUtil.decrypt(new byte[]{}, new byte[]{}).length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // Runs the give-up callback when present, then reports the click to the analytics
                // helper.
                if (onGiveUp != null) {
                    onGiveUp.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link colour is parsed from a colour string; an unparsable string makes
                // Color.parseColor throw IllegalArgumentException.
                ds.setColor(Color.parseColor(CipherUtil.decrypt(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        giveUpRewardTipTv.setText(spannableString);
        // Without LinkMovementMethod, the TextView does not route taps to the ClickableSpan.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean canSkipReward() {
        return videoInitBean.canSkipReward;
    }

    public boolean isGameTypeOne() {
        return videoInitBean.gameType == 1;
    }

    public boolean isGameTypeZero() {
        return videoInitBean.gameType == 0;
    }

    public boolean isGameTypeTwo() {
        return videoInitBean.gameType == 2;
    }

    // 是否需要展示视频广告
    public boolean shouldShowVideoAd() {
        int interval = videoInitBean.adVideoInterval;
        // An interval of 0 disables video ads and avoids a division-by-zero ArithmeticException in
        // the modulo below.
        if (interval == 0) {
            CipherUtil.decrypt(new byte[]{}, new byte[]{});
            CipherUtil.decrypt(new byte[]{}, new byte[]{});
            return false;
        }
        // Example: with adVideoStart 3 and interval 4, the check passes at 6, 10, 14, … (6-3+1 =
        // 4). Counts of 3 or below never pass, because the comparison is strict.
        boolean pass = correctTotal > videoInitBean.adVideoStart && ((correctTotal - videoInitBean.adVideoStart + 1) % interval == 0);
        CipherUtil.decrypt(new byte[]{}, new byte[]{});
        // 日志内容，未输出
        String log = CipherUtil.decrypt(new byte[]{}, new byte[]{}) + videoInitBean.adVideoStart
                + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + videoInitBean.adVideoInterval
                + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + correctTotal
                + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + pass;
        return pass;
    }

    // 是否需要展示宝箱广告
    public boolean shouldShowBoxAd() {
        int interval = videoInitBean.adBoxInterval;
        // An interval of 0 disables box ads, and also keeps the modulo below from dividing by
        // zero.
        if (interval == 0) {
            CipherUtil.decrypt(new byte[]{}, new byte[]{});
            CipherUtil.decrypt(new byte[]{}, new byte[]{});
            return false;
        }
        // Same schedule as video ads, using the box start and interval.
        boolean pass = correctTotal > videoInitBean.adBoxStart && ((correctTotal - videoInitBean.adBoxStart + 1) % interval == 0);
        // 到了开宝箱的时机
        if (pass) {
            // 命中相同的宝箱了，不重复开（设置初始化数据时恢复为0）
            if (lastBoxCount == correctTotal) {
                CipherUtil.decrypt(new byte[]{}, new byte[]{});
                String log = CipherUtil.decrypt(new byte[]{}, new byte[]{}) + correctTotal
                        + CipherUtil.decrypt(new byte[]{}, new byte[]{});
                return false;
            }
            // 距上次展示的时间不足间隔时不展示宝箱
            long lastVideoTime = FeedDisplayTimeStore.getLastShowTime();
            // spaceTime is in milliseconds, and adVideoIntervalTime is in seconds, hence the
            // multiplication by 1000L. A last show time of 0 or less means nothing has been shown,
            // so no throttling applies. Example: with a 30-second gap and the last show 12 s ago,
            // 12000 < 30000 suppresses the box.
            long spaceTime = System.currentTimeMillis() - lastVideoTime;
            if (lastVideoTime > 0 && spaceTime < videoInitBean.adVideoIntervalTime * 1000L) {
                CipherUtil.decrypt(new byte[]{}, new byte[]{});
                String log = CipherUtil.decrypt(new byte[]{}, new byte[]{}) + (spaceTime / 1000L)
                        + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + correctTotal
                        + CipherUtil.decrypt(new byte[]{}, new byte[]{});
                // The throttled box is still marked as used, so later calls at the same count
                // return false instead of retrying.
                lastBoxCount = correctTotal;
                return false;
            }

            // Marks this count as opened, so repeated calls before the next answer return false.
            lastBoxCount = correctTotal;
        }
        CipherUtil.decrypt(new byte[]{}, new byte[]{});
        // 日志内容，未输出
        String log = CipherUtil.decrypt(new byte[]{}, new byte[]{}) + videoInitBean.adBoxStart
                + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + videoInitBean.adBoxInterval
                + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + correctTotal
                + CipherUtil.decrypt(new byte[]{}, new byte[]{}) + pass;
        return pass;
    }

    // 判断是否命中最近记录的宝箱
    public boolean matchesLastBox(int itemBoxCorrectTotal) {
        // Returns false while boxes are disabled, or when either count is 0 (no box recorded since
        // the last reset). Otherwise it is a plain match: after a box opens at count 6, an item
        // holding 6 matches.
        if (videoInitBean.adBoxInterval == 0) {
            return false;
        }
        if (itemBoxCorrectTotal == 0 || lastBoxCount == 0) {
            return false;
        }
        return itemBoxCorrectTotal == lastBoxCount;
    }

}
