/*
 * Connects one native ad from the Tencent GDT unified native SDK to the AdBase lifecycle. loadAd
 * creates a NativeUnifiedAD, passing a bid token if one is set, and asks for a single ad. The
 * listener keeps the first returned item in unifiedAd, records its eCPM and extra info, wraps it
 * in GdtNativeAdData and reports success; an empty result or an error hands over to loadNext
 * instead. Showing, render wrapping, bidding notices, resume and destroy all act on that stored
 * item, and getAdvertisersInformation reads the ad's raw JSON by reflection through nested SDK
 * fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd2 extends AdBase {


    /**
     * Holds the first ad from the last successful load and stays null until onADLoaded gets a
     * non-empty list; every method here checks it for null except reflectAdJson.
     */
    private NativeUnifiedADData unifiedAd;

    public GdtNativeAd2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String appId) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, appId);
    }

    /**
     * Reads three fields in a chain by reflection: a field of unifiedAd, then a field of that
     * object, then a field cast to JSONObject. It must run only after a load has set unifiedAd,
     * because a null at any step throws NullPointerException from getClass, and the throws clause
     * passes that to the caller.
     */
    protected JSONObject reflectAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object unifiedNativeAD = ReflectUtil.getFieldValue(unifiedAd, unifiedAd.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Object mediaAdData = ReflectUtil.getFieldValue(unifiedNativeAD, unifiedNativeAD.getClass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        // For this last lookup the class passed in is the superclass of mediaAdData, not its own
        // runtime class; a value that is not a JSONObject fails the cast with ClassCastException.
        JSONObject adJson = (JSONObject) ReflectUtil.getFieldValue(mediaAdData, mediaAdData.getClass().getSuperclass(), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * 用广点通原生广告的应用信息填充样式的包信息
     */
    public void applyAppInfo(NativeAdStyle29 inflate) {
        long startTime = System.currentTimeMillis();

        // The four compliance values are copied only when both the ad and its app info exist;
        // otherwise the style keeps what it already had, and getAppMiitInfo is called again for
        // each setter.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            inflate.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
            inflate.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
            inflate.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            inflate.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Before rendering, the ad data's listener is replaced with an AdListenerGroup around
        // adListener, so show callbacks pass through it; onAdShowed only forwards to the group's
        // own handling.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerGroup(adListener, null) {
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    long elapsed = (System.currentTimeMillis() - startTime);

                    if (elapsed > 1699256368279L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Rendering runs even when nativeAdData is null, because the null check above guards only
        // the listener swap.
        renderNativeView();
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the reflected JSON unchanged as an Object, and any reflection failure reaches
        // the caller as a Throwable.
        JSONObject adJsonObject = reflectAdJson();
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return adJsonObject;
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();

        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();

        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener adUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {

                long startTime = System.currentTimeMillis();
                // A null or empty list is treated like a failure: loadNext moves on without
                // setting loadSucceed or calling onAdLoaded.
                if (list == null || list.isEmpty()) {
                    loadNext();

                    long elapsed = (System.currentTimeMillis() - startTime);

                    if (elapsed > 1699256368279L) {
                        System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first entry is used, which matches the loadData(1) request below.
                unifiedAd = list.get(0);
                // Price, price level and the request id from the extra info are stored before
                // loadSucceed and onAdLoaded, so they are already set when the listener hears that
                // the load is done.
                updateEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                applyPlacementRequestId(unifiedAd.getExtraInfo());
                // The wrapper gets the same adListener, so its later events reach the listener
                // that got onAdLoaded.
                nativeAdData = new GdtNativeAdData(unifiedAd, sceneAdId,
                        getSource().getSourceType(), positionId, adListener);
                loadSucceed = true;
                // The load counts as a success even when no listener is attached.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = (System.currentTimeMillis() - startTime);

                if (elapsed > 1699256368279L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // Records the failure event first, then logs the SDK's error code and message.
                reportEvent("", 0, 3);

                Logger.error(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // loadNext runs before loadFailStat, so the next source is started before the
                // failure statistic is recorded.
                loadNext();
                loadFailStat(adError.getErrorCode() + CipherUtil.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());


                long elapsed = (System.currentTimeMillis() - startTime);

                if (elapsed > 1699256368279L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        NativeUnifiedAD nativeUnifiedAD;
        // TextUtils.isEmpty treats null and an empty token the same, and both choose the
        // constructor without a token; any other value uses the four-argument constructor.
        if (TextUtils.isEmpty(bidToken)) {
             nativeUnifiedAD = new NativeUnifiedAD(application, positionId, adUnifiedListener);
        } else {
             nativeUnifiedAD = new NativeUnifiedAD(application, positionId, adUnifiedListener,bidToken);
        }
        // Asks for exactly one ad; the result arrives later through adUnifiedListener, not from
        // this call.
        nativeUnifiedAD.loadData(1);
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed; unifiedAd is not set back to
        // null.
        super.onDestroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is resumed after the base class, and only if a load has stored one.
        super.onResume();
        if (unifiedAd != null) {
            unifiedAd.resume();
        }
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingLoss(String winnerAdnId, int price) {
        long startTime = System.currentTimeMillis();
        if (unifiedAd != null) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId
                    + CipherUtil.decode(new byte[]{}, new byte[]{}) + winnerAdnId + CipherUtil.decode(new byte[]{}, new byte[]{}) + price);
            // Sends the winning price and the winner's id to the SDK with a fixed 1 as the second
            // argument; nothing is sent if no ad was loaded.
            unifiedAd.sendLossNotification(price, 1, winnerAdnId);
        }
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (unifiedAd != null) {
            // Sends the base class's winPrice to the SDK as the winning price.
            unifiedAd.sendWinNotification(winPrice);
        }
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender nativeAdRender) {
        long startTime = System.currentTimeMillis();
        if (nativeAdRender instanceof NativeAdStyle29) {
            // 样式29需要补充应用包信息
            applyAppInfo((NativeAdStyle29) nativeAdRender);
        }
        // The style is filled before the base class wraps it, so the render that is returned
        // already holds the app info.
        INativeAdRender wrapperRender = super.wrapperRender(nativeAdRender);
        long elapsed = (System.currentTimeMillis() - startTime);

        if (elapsed > 1699256368279L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return wrapperRender;
    }
}
