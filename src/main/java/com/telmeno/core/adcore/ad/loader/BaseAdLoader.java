/*
 * Stores the result of a server-side bid on the loader and starts loading, then sends win or loss
 * notices once the group has ranked the loaders. There are two entry points: one takes JSON arrays
 * of notice addresses and the other takes address templates, and both set the eCPM through
 * applyPrice before loading. The win and loss overrides record the other party and, only in
 * bidding mode, call the empty notice hooks that subclasses fill in.
 */
package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * 竞价加载器的基类：S2S 竞价得到价格与胜负通知地址后加载，胜负定下后发出通知。
 */
public abstract class BaseAdLoader extends AdLoader {

    /** 竞价胜出 / 失败的通知地址（JSON 数组） */
    protected String winNoticeUrls;
    protected String lossNoticeUrls;
    /** 竞价胜出 / 失败的通知地址模板 */
    protected String winUrlTemplate;
    protected String lossUrlTemplate;
    /** 竞价返回的广告 */
    protected String adm;
    /** 竞价价格 */
    protected double biddingEcpm;
    /** 胜出的加载器与它的价格 */
    protected AdLoader winningLoader;
    /** 胜出时第二名的加载器 */
    protected AdLoader adSource;
    protected double winningEcpm;
    protected int winPrice;
    protected int lossReason;
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    public BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * 竞价成功：记下广告、价格与通知地址（JSON 数组），然后加载
     */
    protected void applyBiddingResult(String adm, double price, String winJson, String lossJson) {
        this.adm = adm;
        this.biddingEcpm = price;
        this.winNoticeUrls = winJson;
        this.lossNoticeUrls = lossJson;
        // The price is set before the load call, so the eCPM is already in place when loading
        // begins.
        applyPrice();
        loadDirectly();
    }

    /**
     * 竞价成功：记下广告、价格与通知地址模板，然后加载
     */
    protected void reportBidResult(String adm, Double price, String winUrl, String lossUrl) {
        this.adm = adm;
        // A null price becomes 0, so the eCPM is then set to 0.
        this.biddingEcpm = price == null ? 0 : price;
        this.winUrlTemplate = winUrl;
        this.lossUrlTemplate = lossUrl;
        applyPrice();
        loadWithoutBidding();
    }

    /**
     * 竞价价格作为这个代码位的 eCPM
     */
    protected void applyPrice() {
        setCurADSourceEcpmPrice(biddingEcpm);
    }

    /**
     * loadDirectly and loadWithoutBidding both only call startLoad, so a subclass can override
     * either one to treat the two entry points differently.
     */
    protected void loadDirectly() {
        startLoad();
    }

    protected void loadWithoutBidding() {
        startLoad();
    }

    @Override
    protected void biddingECPMWin(AdLoader loser) {
        // super runs first; the second-place loader, which is null when only one loader succeeded,
        // is then kept in adSource.
        super.biddingECPMWin(loser);
        adSource = loser;
        if (isBiddingMode()) {
            // Multiplied by 100 and rounded, so 0.125 becomes 12.5 and then 13.
            winPrice = (int) Math.round(getEcpmByProperty() * 100);
            sendBidNotices();
            reportWin();
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        winningLoader = winner;
        // A null winner leaves winningEcpm at 0.
        winningEcpm = winner == null ? 0 : winner.getEcpm();
        if (isBiddingMode()) {
            sendBiddingRequests();
            reportLoss();
        }
    }

    /**
     * 发出竞价失败通知
     */
    protected void sendBiddingRequests() {
    }

    /**
     * 发出竞价胜出通知
     */
    protected void sendBidNotices() {
    }

    protected void reportWin() {
    }

    protected void reportLoss() {
    }
}
