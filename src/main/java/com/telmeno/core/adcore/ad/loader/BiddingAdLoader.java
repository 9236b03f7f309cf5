/*
 * Another bid entry point on BaseAdLoader: onBidSuccess writes the base adm and price and keeps
 * its own win and loss addresses, apart from the base template fields. It then sets the price and
 * calls startLoad directly rather than through loadDirectly. Its notice hooks run only in bidding
 * mode, after the base class's own hooks.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * {@link BaseAdLoader} 的竞价流程，以其调用者所用的名字：
 * {@link #onBidSuccess} 记下竞价结果后加载，{@link #sendWinNotice()} / {@link #sendLossNotice()} 胜负通知。
 */
public abstract class BiddingAdLoader extends BaseAdLoader {

    protected String winUrl;
    protected String lossUrl;
    protected AdLoader winnerLoader;
    /** 胜者的价格（分） */
    protected int winnerPrice;
    /** 开屏最长等待的毫秒数 */
    protected long bestWaiting = 5000;

    public BiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * 竞价成功：记下价格与通知地址，然后加载
     */
    protected void onBidSuccess(String adm, double price, String winUrl, String lossUrl) {
        this.adm = adm;
        // The price is a primitive here, so unlike reportBidResult there is no null case.
        this.biddingEcpm = price;
        this.winUrl = winUrl;
        this.lossUrl = lossUrl;
        applyPrice();
        startLoad();
    }

    @Override
    protected void biddingECPMWin(AdLoader loser) {
        super.biddingECPMWin(loser);
        if (isBiddingMode()) {
            sendWinNotice();
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        winnerLoader = winner;
        // For example, a winner eCPM of 1.25 gives 125; a null winner gives 0.
        winnerPrice = winner == null ? 0 : (int) Math.round(winner.getEcpm() * 100);
        if (isBiddingMode()) {
            sendLossNotice();
        }
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }
}
