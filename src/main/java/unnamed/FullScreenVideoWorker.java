/*
 * Loads and shows full-screen video ads through TTAdSdk as one bidding-capable source of the
 * surrounding ad framework. loadAd builds a slot with buildAdSlot8 and asks the SDK for an ad. On
 * success, the callback stores the ad, wires a download listener and an interaction listener, and
 * reports onAdLoaded. On error, it calls loadNext and records a failure stat. doShow later
 * re-attaches both listeners and shows the stored ad, and getExtraInfo reads advertiser data from
 * that same ad, so both depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Full-screen video worker whose ad and listener state is filled in asynchronously by the SDK load
 * callback and read by show, bidding and advertiser-info calls.
 */
public class FullScreenVideoWorker extends BiddingAdLoader{

    /**
     * Stays null until onFullScreenVideoAdLoad runs; doShow and getExtraInfo both read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and applied again at show time, so every show reports to the
     * same set of adListener callbacks.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Adds no state of its own; all configuration, including sceneAdId and params, is held by
     * BiddingAdLoader.
     */
    public FullScreenVideoWorker(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem sceneConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(ctx, sourceConfig, sceneConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void doShow(Activity activity) {
    	long startTime = System.currentTimeMillis();
        // If no ad has loaded yet or the activity is null, nothing is shown and no listener
        // callback fires, so callers get no error signal.
        if(fullScreenVideoAd !=null && activity!=null){
            // Listeners are set again right before showing, with a fresh DownloadListenerAdapter
            // bound to this worker each time.
            fullScreenVideoAd.setDownloadListener(new DownloadListenerAdapter(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shown under the GAME_GIFT_BONUS scene with no custom scene name.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
        }
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected AdSourceType getAdSourceType() {
    	long startTime = System.currentTimeMillis();
    	AdSourceType sourceType = AdSourceType.FULL_VIDEO;
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    	return sourceType;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
    	long startTime = System.currentTimeMillis();
    	// Any reflection failure in getExtraInfo propagates to the caller as a Throwable.
    	JSONObject info = getExtraInfo();
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    	return info;
    }

    @Override
    protected boolean isVideo() {
    	long startTime = System.currentTimeMillis();
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    	// Fixed to true, so the framework always treats this source as video.
    	return true;
    }

    @Override
    protected void loadAd() {
    	long startTime = System.currentTimeMillis();
        // The slot is rebuilt on every load, so a newly set adm or position is picked up by the
        // next request.
        AdSlot adSlot = buildAdSlot8();
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            	long startTime = System.currentTimeMillis();
                Logger.error(AD_LOG_TAG, this.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
                // On failure, the next source is requested first, then the failure is recorded
                // with the SDK code and message joined into one string.
                loadNext();
                loadFailStat(code + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
            	long elapsed = System.currentTimeMillis() - startTime;
            	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            	long startTime = System.currentTimeMillis();
                Logger.info(AD_LOG_TAG, this.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId);
            	// Stored before anything else so later doShow and getExtraInfo calls see this ad.
            	fullScreenVideoAd = ad;
            	// Request ids are taken from the SDK's media extra info for this ad.
            	applyRequestIds(fullScreenVideoAd.getMediaExtraInfo());
            	fullScreenVideoAd.setDownloadListener(new DownloadListenerAdapter(FullScreenVideoWorker.this));
            	// Translates SDK playback events into the framework's IAdListener callbacks; each
            	// callback checks adListener for null first.
            	interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            		@Override
            		public void onAdShow() {
            			long startTime = System.currentTimeMillis();
            			Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId);
            			if(adListener!=null){
            				adListener.onAdShowed();
            			}
            			// Falls back to an empty tip when no params were given, and the toast is
            			// still shown with that text.
            			String TipsText ="";
            			if(params != null) {
            				TipsText =  params.getVideoTips();
            			}
					com.telmeno.core.adcore.ad.controller.VideoTipsToast.getInstance(application).show(TipsText);
            			long elapsed = System.currentTimeMillis() - startTime;
            			if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            		}
            		
            		@Override
            		public void onAdVideoBarClick() {
            			long startTime = System.currentTimeMillis();
            			Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            			if(adListener!=null){
            				adListener.onAdClicked();
            			}
            			long elapsed = System.currentTimeMillis() - startTime;
            			if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            		}
            		
            		@Override
            		public void onAdClose() {
            			long startTime = System.currentTimeMillis();
            			Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            			if(adListener!=null){
            				// onRewardFinish is sent before onAdClosed on every close, with no
            				// check on whether the video completed or was skipped.
            				adListener.onRewardFinish();
            				adListener.onAdClosed();
            			}
            			long elapsed = System.currentTimeMillis() - startTime;
            			if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            		}
            		
            		@Override
            		public void onVideoComplete() {
                    long startTime = System.currentTimeMillis();
            			Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            			if(adListener != null){
            				adListener.onVideoFinish();
            			}
					// The tips toast that was shown in onAdShow is hidden when playback completes.
					com.telmeno.core.adcore.ad.controller.VideoTipsToast.getInstance(application).hide();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
					return ;
            		}
            		
            		@Override
            		public void onSkippedVideo() {
            			long startTime = System.currentTimeMillis();
            			Logger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            			if(adListener != null){
            				adListener.onSkippedVideo();
            			}
            			long elapsed = System.currentTimeMillis() - startTime;
            			if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            		}
            		
            	};
            	fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
	                // onAdLoaded fires only after the ad and its listeners are set up, so a show
	                // triggered by it finds a ready ad.
	                if(adListener != null){
	                    adListener.onAdLoaded();
	                }
            	long elapsed = System.currentTimeMillis() - startTime;
            	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onFullScreenVideoCached() {
            	long startTime = System.currentTimeMillis();
               Logger.info(AD_LOG_TAG, this.toString() + CipherUtil.decode(new byte[]{}, new byte[]{}));
            	long elapsed = System.currentTimeMillis() - startTime;
            	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            	long startTime = System.currentTimeMillis();
            	long elapsed = System.currentTimeMillis() - startTime;
            	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
            }
        });
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected String getBiddingToken2() {
    	long startTime = System.currentTimeMillis();
    	// Uses the same slot builder as loading, so the token is requested for the same code id,
    	// size, orientation and bid settings.
    	String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    	return biddingToken;
    }

    private AdSlot buildAdSlot8() {
    	long startTime = System.currentTimeMillis();
                // Slot uses positionId as the code id, a 500 by 500 express size, deep-link
                // support and vertical orientation.
                AdSlot.Builder builder = new AdSlot.Builder()
                        .setCodeId(positionId)
                        .setExpressViewAcceptedSize(500,500)
                        .setSupportDeepLink(true)
                        .setOrientation(TTAdConstant.VERTICAL);
		// When a winning bid payload is present, it is attached so the SDK loads that exact ad; a
		// null or empty adm leaves a normal request.
		if (!TextUtils.isEmpty(adm)) {
			builder.withBid(adm);
		}
		// The inherited hook gets the builder last, so its settings apply on top of the ones above
		// before build.
		applyPrimeRit(builder);
                AdSlot adSlot = builder.build();
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
    	return adSlot;
    }


    // Reads the ad's info object from the SDK ad's internal fields via reflection.
    protected JSONObject getExtraInfo() throws Throwable {
    	long startTime = System.currentTimeMillis();
    	// Reads a field of the ad, then a field of that object, then calls a method on the result,
    	// with all names coming from CipherUtil.decode. A missing member throws, and a result that
    	// is not a JSONObject fails with ClassCastException.
    	JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils
                .reflect(fullScreenVideoAd).field(CipherUtil.decode(new byte[]{}, new byte[]{})).get())
                .field(CipherUtil.decode(new byte[]{}, new byte[]{})).get())
                .method(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
    	long elapsed = System.currentTimeMillis() - startTime;
    	if(elapsed > 1699256367743L){System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));}
        // The JSONObject returned here is what getAdvertisersInformation passes back to the
        // framework.
        return  extraInfo;
    }
}
