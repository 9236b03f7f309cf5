/*
 * Loads a single feed ad through the TTAdSdk for a bidding position and shows it by rendering a
 * native view. loadAd builds the request slot, stores the first returned ad, wraps it for display
 * and notifies the listener; errors or an empty result hand off to loadNext. The stored ad is also
 * read by reflection for bid information, and destroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends BiddingAdLoader {



    /**
     * Set only in onFeedAdLoad and cleared in destroy, so it is null before a successful load and
     * after destroy.
     */
    private TTFeedAd feedAd;


    @Override
    protected void doShow(Activity activity) {


        renderNativeView();

    }




    public FeedAdLoader(Context ctx, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, config, positionConfigItem, adListener, adWorkerParams, requestId);
        // Because this is true, buildAdSlot2 adds supportRenderControl to every slot this loader
        // builds.
        renderControlEnabled = true;
    }




    private AdSlot buildAdSlot2() {



        // Requests exactly one ad, with the image size given as 640 by 320 and orientation 1; the
        // user id and media extra come from the reward callback helpers.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);

        applyPrimeRit(builder);
        if(renderControlEnabled) {
            builder.supportRenderControl();
        }
        // An empty adm gives a plain request; a non-empty adm attaches it with withBid.
        if(!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        return builder.build();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return reflectBidInfo();
    }

    // Walks the loaded ad's internal fields by reflection to reach its bid information
    protected JSONObject reflectBidInfo() throws Throwable {

        // Follows three field hops and then one method call on the stored ad, casting the last
        // result to JSONObject; any failure on the way reaches the caller as a Throwable.
        Object tmp = ReflectUtils.reflect(feedAd).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        tmp = ReflectUtils.reflect(tmp).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        tmp = ReflectUtils.reflect(tmp).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        tmp = ReflectUtils.reflect(tmp).method(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) tmp;
    }

    @Override
    protected void loadAd() {
        TTAdNative adNativeLoader = createAdNative2();
        adNativeLoader.loadFeedAd(buildAdSlot2(),new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{})+sceneAdId+CipherUtil.decode(new byte[]{}, new byte[]{})+positionId+CipherUtil.decode(new byte[]{}, new byte[]{})+i+CipherUtil.decode(new byte[]{}, new byte[]{})+s);
                // The next source is tried before the failure is recorded, with the code and
                // message joined into one string.
                loadNext();
                loadFailStat(i +CipherUtil.decode(new byte[]{}, new byte[]{})+s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Logger.info(AD_LOG_TAG,CipherUtil.decode(new byte[]{}, new byte[]{})+sceneAdId+CipherUtil.decode(new byte[]{}, new byte[]{})+positionId);
                // A null or empty list only moves on to the next source; no failure stat is
                // recorded and the listener is not told.
                if(list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, which matches the ad count of 1 set on the slot.
                feedAd = list.get(0);
                nativeAdData = new CsjNativeAd(feedAd,adListener,FeedAdLoader.this);
                applyRequestIds(list.get(0).getMediaExtraInfo());
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }


    @Override
    public void destroy() {
        // The parent is destroyed first, then the ad is released and nulled so later calls do not
        // touch it.
        super.destroy();
        if(feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }
    @Override
    protected String getBiddingToken2() {
        // Builds a fresh slot, so the current adm and render control setting carry into the token
        // request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(),false,5);
    }


}
