/*
 * Adds another bid entry point, onBidSuccess, with its own token, price and notice fields, plus
 * win and loss hooks that run on every win and loss with no mode check. The overrides call
 * BaseAdLoader's first, so in bidding mode a win runs BaseAdLoader's notice hooks and then
 * sendWinNotice.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * {@link BaseAdLoader} 的竞价流程（AdBase 的）：
 * {@link #onBidSuccess} 记下竞价结果后加载，{@link #sendWinNotice()} 胜出通知，{@link #sendLossNotice()} 失败通知。
 */
public abstract class BaseBiddingAdLoader extends BaseAdLoader {

    /** 竞价价格 */
    protected Double bidPrice;
    /** 竞价返回的广告 */
    protected String bidToken;
    /** 胜出 / 失败通知地址 */
    protected String winUrl;
    protected String lossUrl;
    /** 胜出的加载器 */
    protected AdLoader winnerLoader;
    /** 胜出时第二名的价格（分），失败时胜者的价格（分） */
    protected int secondPrice;
    protected int winnerPrice;

    public BaseBiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
             IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * 竞价成功：记下广告、价格与通知地址，然后加载
     */
    protected void onBidSuccess(String token, Double price, String winUrl, String lossUrl) {
        bidToken = token;
        bidPrice = price;
        this.winUrl = winUrl;
        this.lossUrl = lossUrl;
        // A null price leaves the eCPM as it was, but loading still starts.
        if (price != null) {
            setCurADSourceEcpmPrice(price);
        }
        startLoad();
    }

    @Override
    protected void biddingECPMWin(AdLoader loser) {
        super.biddingECPMWin(loser);
        // The second-place eCPM times 100, rounded, so 2.5 gives 250; it is 0 when no loader came
        // second.
        secondPrice = loser == null ? 0 : (int) Math.round(loser.getEcpm() * 100);
        sendWinNotice();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        winnerLoader = winner;
        // The winner's eCPM times 100, rounded; 0 for a null winner.
        winnerPrice = winner == null ? 0 : (int) Math.round(winner.getEcpm() * 100);
        sendLossNotice();
    }

    /**
     * 竞价失败通知
     */
    protected void sendLossNotice() {
    }

    /**
     * 竞价胜出通知
     */
    protected void sendWinNotice() {
    }
}
