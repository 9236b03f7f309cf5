package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu mobads SDK's native ad requests (the SDK is not served here). A request answers at once,
 * with no network: one ad made from it (see {@link XAdNativeResponse}, {@link ExpressResponse}), or no ad when it
 * names no position.
 */
public class BaiduNativeManager {
    private final Context context;
    private final String positionId;

    public BaiduNativeManager(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public BaiduNativeManager(Context context, String positionId, boolean cacheVideo) {
        this(context, positionId);
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        if (BaiduAd.hasNoAd(positionId)) {
            listener.onNoAd(BaiduAd.NO_AD, BaiduAd.noAdMessage(positionId));
            return;
        }
        List<NativeResponse> ads = Collections.singletonList(new XAdNativeResponse(positionId));
        listener.onNativeLoad(ads);
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        if (BaiduAd.hasNoAd(positionId)) {
            listener.onNoAd(BaiduAd.NO_AD, BaiduAd.noAdMessage(positionId));
            return;
        }
        listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, positionId)));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
