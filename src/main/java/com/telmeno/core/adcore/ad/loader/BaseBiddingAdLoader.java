package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * {@link BaseAdLoader} 的竞价流程，以其调用者（AdBase）所用的名字：
 * {@link #k} 记下竞价结果后加载，{@link #f()} 胜出通知，{@link #e()} 失败通知，{@link #j()} 加载。
 */
public abstract class BaseBiddingAdLoader extends BaseAdLoader {

    /** 竞价价格 */
    protected Double a;
    /** 竞价返回的广告 */
    protected String b;
    /** 胜出 / 失败通知地址 */
    protected String c;
    protected String d;
    /** 胜出的加载器 */
    protected AdLoader g;
    /** 胜出时第二名的价格（分），失败时胜者的价格（分） */
    protected int i;
    protected int j;

    public BaseBiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
             IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * 竞价成功：记下广告、价格与通知地址，然后加载
     */
    protected void k(String token, Double price, String winUrl, String lossUrl) {
        b = token;
        a = price;
        c = winUrl;
        d = lossUrl;
        if (price != null) {
            setCurADSourceEcpmPrice(price);
        }
        j();
    }

    /**
     * 加载
     */
    protected void j() {
        startLoad();
    }

    @Override
    protected void biddingECPMWin(AdLoader loser) {
        super.biddingECPMWin(loser);
        i = loser == null ? 0 : (int) Math.round(loser.getEcpm() * 100);
        f();
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        g = winner;
        j = winner == null ? 0 : (int) Math.round(winner.getEcpm() * 100);
        e();
    }

    /**
     * 竞价失败通知
     */
    protected void e() {
    }

    /**
     * 竞价胜出通知
     */
    protected void f() {
    }
}
