/*
 * Loads ads through the TTAdSdk either directly or after a server-side bid whose result sets the
 * ad markup and price used for the load. In bidding mode, loadAfterInit asks CsjBiddingClient for
 * a bid with the subclass token. On the main thread it then either hands the markup, price and win
 * and loss notice URL lists (as JSON strings) to applyBiddingResult, or reports failure through
 * postBidFail. The markup kept in adm is rewritten by applyPrice and attached by buildAdSlot,
 * while the URL lists are parsed back and fired as HTTP GETs by sendBidNotices,
 * sendBiddingRequests and biddingS2sHadLoadGetNoAD. The notice URL strings, prices, winning
 * loader, timeout flag and statistics bean used here are inherited from BaseAdLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.BidHttpUtil;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdLoader extends BaseAdLoader {
    /**
     * Ad markup from the bid response; it is set on every bid response, even a failing one,
     * rewritten by applyPrice and passed to withBid in buildAdSlot only when non-empty.
     */
    protected String adm;
    /**
     * When true, buildAdSlot asks the slot builder for render control support; nothing in this
     * class sets it.
     */
    protected boolean renderControlEnabled;

    protected BiddingAdLoader(Context context, AdSource sourceConfig,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, sourceConfig, positionConfigItem, listener, params, sceneAdId);
    }

    /**
     * Completion handler for win notice requests sent by sendBidNotices; it only logs, so the
     * response body is ignored.
     */
    private void onRequestSuccess(String response) {
        long start=System.currentTimeMillis();
        AdLogger.d(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for win notice requests; it logs and does not retry or change loader state.
     */
    private void onRequestError(VolleyError error) {
        long start=System.currentTimeMillis();
        AdLogger.d(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through postBidFail. Once the loader has timed out it does nothing,
     * so a late bid failure cannot start a second fallback. Otherwise it moves on with loadNext,
     * records the failure as the status and message joined by a separator, and sends the loss
     * notices.
     */
    private void onBidFail(String status, String message) {
        long start=System.currentTimeMillis();
        if (isTimeOut) {
            long end=System.currentTimeMillis();
            if(end-start>1699256367735L){
                System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Fallback happens before the stat and notice calls, so the next loader starts even if
        // those calls are slow.
        loadNext();
        loadFailStat(status + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
        sendBiddingRequests();
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Moves bid failure handling onto the main thread, because bid callbacks can arrive on another
     * thread and onBidFail reads isTimeOut and drives the load chain.
     */
    private void postBidFail(final String status, final String message) {
        long start=System.currentTimeMillis();
        ThreadHandlers.postMain(()->onBidFail(status,message));
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion handler for loss notice requests from sendBiddingRequests; it logs only.
     */
    private void onBidResponse(String response) {
        long start=System.currentTimeMillis();
        AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for loss notice requests; logging only, with no retry.
     */
    private void onBidError(VolleyError error) {
        long start=System.currentTimeMillis();

        AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completion handler for the no-ad loss notices sent by biddingS2sHadLoadGetNoAD.
     */
    private void onNoticeSuccess(String s) {
        long start=System.currentTimeMillis();

        AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure handler for the no-ad loss notices; logging only.
     */
    private void onNoticeError(VolleyError error) {
        long start=System.currentTimeMillis();

        AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Copies two request IDs from the map into the statistics bean. A null map is a no-op, and a
     * missing or non-String value leaves that bean field untouched.
     */
    protected void applyRequestIds(Map<String, Object> requestIds) {
        long start=System.currentTimeMillis();
        if (requestIds != null) {
            Object placementRequestId = requestIds.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
            Object csjRequestId = requestIds.get(CipherUtil.decode(new byte[]{}, new byte[]{}));
            AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + placementRequestId);
            AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + csjRequestId);
            // The instanceof check also filters out null, so an absent key never overwrites an ID
            // already stored.
            if (placementRequestId instanceof String) {
                this.mStatisticsAdBean.setPlacementRequestId((String) placementRequestId);
            }
            if (csjRequestId instanceof String) {
                this.mStatisticsAdBean.setCsjRequestId((String) csjRequestId);
            }
        }
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * After the base handling for a bid that won but returned no ad, sends one GET per loss notice
     * URL. Only one placeholder is substituted, unlike sendBiddingRequests, which also fills in
     * the winning price and source type.
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long start=System.currentTimeMillis();
        super.biddingS2sHadLoadGetNoAD();
        // lossNoticeUrls holds the JSON array string built from the bid response in loadAfterInit,
        // so it is parsed back into single URLs here.
        List<String> result = JSON.parseArray(lossNoticeUrls, String.class);
        if (result != null) {
            for (String url : result) {
                // String.replace returns a new string, so reassigning the loop variable only
                // changes the URL sent in this pass, not the stored list.
                url = url.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
                AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + url);
                BidHttpUtil request = (BidHttpUtil) BidHttpUtil.get(AdCoreConfig.getContext())
                        .url(url)
                        .success(response -> onNoticeSuccess(response))
                        .fail(error -> onNoticeError(error))
                        .build();
                request.request();
            }
        }
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends loss notices when a bid this loader placed lost. It runs only in bidding mode and
     * after a bid response has stored loss URLs. Each URL gets three substitutions: a fixed value,
     * the winning eCPM and a code for the winning loader's source type.
     */
    @Override
    protected void sendBiddingRequests() {
        long start=System.currentTimeMillis();

        if (lossNoticeUrls != null && isBiddingMode()) {
            // Stays empty when there is no winning loader or its source type matches none of the
            // six cases, so the third placeholder is then replaced by an empty string.
            String sourceType = "";
            if (winningLoader != null) {
                String loaderSourceType = winningLoader.getSource().getSourceType();
                // match the source type by hash first, then by value
                int index = -1;
                // The hashCode switch only narrows the candidates; the equals check inside each
                // case confirms the match, so a hash collision leaves index at -1.
                switch (loaderSourceType.hashCode()) {
                    case -1818601297:
                        if (loaderSourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 5;
                        }
                        break;
                    case -660666483:
                        if (loaderSourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 4;
                        }
                        break;
                    case 70423:
                        if (loaderSourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 0;
                        }
                        break;
                    case 72581929:
                        if (loaderSourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 1;
                        }
                        break;
                    case 93498907:
                        if (loaderSourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 2;
                        }
                        break;
                    case 1202078029:
                        if (loaderSourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            index = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Index 0 to 5 each picks one code for the winner's source type, for example a
                // match in the 70423 case gives index 0 and the first code.
                if (index == 0) {
                    sourceType = CipherUtil.decode(new byte[]{}, new byte[]{});
                } else if (index == 1) {
                    sourceType = CipherUtil.decode(new byte[]{}, new byte[]{});
                } else if (index == 2) {
                    sourceType = CipherUtil.decode(new byte[]{}, new byte[]{});
                } else if (index == 3) {
                    sourceType = CipherUtil.decode(new byte[]{}, new byte[]{});
                } else if (index == 4) {
                    sourceType = CipherUtil.decode(new byte[]{}, new byte[]{});
                } else if (index == 5) {
                    sourceType = CipherUtil.decode(new byte[]{}, new byte[]{});
                }
            }
            List<String> result = JSON.parseArray(lossNoticeUrls, String.class);
            if (result != null) {
                for (String url : result) {
                    // The replacements run in sequence on the result of the one before, so text
                    // put in by an earlier replace could be matched by a later pattern.
                    url = url.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}))
                            .replace(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(winningEcpm))
                            .replace(CipherUtil.decode(new byte[]{}, new byte[]{}), sourceType);
                    AdLogger.d(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + winningEcpm + CipherUtil.decode(new byte[]{}, new byte[]{}) + sourceType);
                    BidHttpUtil request = (BidHttpUtil) BidHttpUtil.get(AdCoreConfig.getContext())
                            .url(url)
                            .success(response -> onBidResponse(response))
                            .fail(error -> onBidError(error))
                            .build();
                    request.request();
                }
            }
        }
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends each stored win notice URL unchanged as a GET when in bidding mode; it does no
     * placeholder substitution.
     */
    @Override
    protected void sendBidNotices() {
        long start=System.currentTimeMillis();
        if (winNoticeUrls != null && isBiddingMode()) {
            List<String> result = JSON.parseArray(winNoticeUrls, String.class);
            if (result != null) {
                for (String url:result) {
                    BidHttpUtil request = (BidHttpUtil) BidHttpUtil.get(AdCoreConfig.getContext())
                            .url(url)
                            .success(response -> onRequestSuccess(response))
                            .fail(error -> onRequestError(error))
                            .build();
                    request.request();
                }
            }
        }
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts the bid price and writes it into the ad markup before the base class applies it.
     * For example biddingEcpm 250000 becomes 250000 / 1000 / 100 = 2.5. When price replacement is
     * disabled in LoaderConfig, adm is left as it is and only a log line is written.
     */
    @Override
    protected void applyPrice() {
        long start=System.currentTimeMillis();
        double replaceValue = biddingEcpm / 1000.0 / 100.0;
        if (!LoaderConfig.getInstance().isPriceReplaceDisabled()) {
            adm = adm.replace(CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(replaceValue));
            AdLogger.d(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + CipherUtil.decode(new byte[]{}, new byte[]{}) + getPositionId() + CipherUtil.decode(new byte[]{}, new byte[]{}) + replaceValue + CipherUtil.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLogger.d(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSceneAdId() + CipherUtil.decode(new byte[]{}, new byte[]{}) + getPositionId() + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // The base call comes after the markup rewrite, so it sees the updated adm.
        super.applyPrice();
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, marking this loader as able to take part in client-to-server bidding.
     */
    @Override
    protected boolean isSupportC2s() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true, so the loader's eCPM is treated as calculable.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long start=System.currentTimeMillis();

        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Entry point after SDK init. In bidding mode it fetches a bid with the subclass token and
     * loads only through the bid result. Without bidding mode it calls loadDirectly at once.
     */
    @Override
    protected void loadAfterInit() {
        long start=System.currentTimeMillis();

        if (isBiddingMode()) {
            // A missing token fails fast with status 504 and no network request.
            if (TextUtils.isEmpty(getBiddingToken2())) {
                postBidFail(String.valueOf(504), CipherUtil.decode(new byte[]{}, new byte[]{}));
                long end=System.currentTimeMillis();
                if(end-start>1699256367735L){
                    System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The callback can fire off the main thread, so both paths hand over to the main
            // thread before touching loader state.
            CsjBiddingClient.getInstance().requestBid(getBiddingToken2(), sceneAdId, positionId, ip, new ResponseCallback<CSJS2SBiddingBean.Resp>() {
                // Runs on the main thread. It succeeds only when the status code equals the
                // expected success code and the markup is non-empty. Then the price is parsed and
                // the markup, price and both notice URL lists go to applyBiddingResult. Any other
                // case fails through postBidFail with the response description or a default
                // message.
                private void handleResponse(CSJS2SBiddingBean.Resp response) {
                    long start=System.currentTimeMillis();

                    // String.valueOf of the status code is used for a string compare against the
                    // decoded success code.
                    String errorCode = String.valueOf(response.getStatusCode());
                    if (TextUtils.isEmpty(errorCode)) {
                        errorCode = String.valueOf(512);
                    }
                    // adm is stored before the success check, so a failed response still replaces
                    // any earlier markup.
                    adm = response.getAdm();
                    if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(errorCode) && !TextUtils.isEmpty(adm)) {
                        try {
                            // The price goes through String.valueOf and Double.parseDouble; if
                            // parsing or applyBiddingResult throws, the code becomes 512 and
                            // control falls through to the failure path.
                            double price = Double.parseDouble(String.valueOf(response.getPrice()));
                            ProtocolStringList successNotices = response.getWinNoticeUrlList();
                            ProtocolStringList failNotices = response.getLossNoticeUrlList();
                            // The URL lists are serialized to JSON strings here and parsed back
                            // later with JSON.parseArray by the notice senders.
                            applyBiddingResult(adm, price, JSON.toJSONString(successNotices), JSON.toJSONString(failNotices));
                            long end=System.currentTimeMillis();
                            if(end-start>1699256367735L){
                                System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            errorCode = String.valueOf(512);
                        }
                    }
                    String errorMessage = response.getDesc();
                    postBidFail(errorCode, TextUtils.isEmpty(errorMessage) ? CipherUtil.decode(new byte[]{}, new byte[]{}) : errorMessage);
                    long end=System.currentTimeMillis();
                    if(end-start>1699256367735L){
                        System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(final CSJS2SBiddingBean.Resp response) {
                    long start=System.currentTimeMillis();
                    ThreadHandlers.postMain(()->handleResponse(response));
                    long end=System.currentTimeMillis();
                    if(end-start>1699256367735L){
                        System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String message) {
                    long start=System.currentTimeMillis();
                    String errorMessage = TextUtils.isEmpty(message) ? CipherUtil.decode(new byte[]{}, new byte[]{}) : message;
                    postBidFail(String.valueOf(510), errorMessage);
                    long end=System.currentTimeMillis();
                    if(end-start>1699256367735L){
                        System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Not in bidding mode: no bid request, so adm keeps whatever value it had.
            loadDirectly();
        }
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Token sent with the bid request; an empty value makes loadAfterInit fail with status 504.
     */
    protected abstract String getBiddingToken2();


    /**
     * When prime RIT is enabled in LoaderConfig, sets the inherited target prime ID and random
     * load sequence on the slot builder. Otherwise it only logs the position ID.
     */
    protected void applyPrimeRit(AdSlot.Builder adSlotBuilder) {
        long start=System.currentTimeMillis();

        if (LoaderConfig.getInstance().isPrimeRitEnabled()) {
            AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + targetCSJPrimeId + CipherUtil.decode(new byte[]{}, new byte[]{}) + randomCsjSeqId);
            adSlotBuilder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            AdLogger.info(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a single-ad, deep-link-capable slot for positionId sized to the app screen, with
     * image size in pixels and express view size converted to dp. It carries the reward callback
     * user ID and extra data, prime RIT settings, optional render control and, when present, the
     * bid markup.
     */
    protected AdSlot buildAdSlot() {
        long start=System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        applyPrimeRit(adSlotBuilder);
        // Render control and the bid markup are added after prime RIT and before the splash size
        // override, so the size override is the last change to the image and express sizes.
        if (renderControlEnabled) {
            adSlotBuilder.supportRenderControl();
        }
        // withBid is used only when a bid response left non-empty markup; a direct load sends no
        // markup.
        if (!TextUtils.isEmpty(adm)) {
            adSlotBuilder.withBid(adm);
        }
        // For splash ads the slot is sized to the banner container. A container not yet laid out,
        // with width or height 0, falls back to the screen size, and with no params or container
        // the earlier screen size stands.
        if (getAdSourceType() == AdSourceType.SPLASH) {
            if (params != null) {
                ViewGroup container = params.getBannerContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width > 0 && height > 0) {
                        adSlotBuilder.setImageAcceptedSize(width, height);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                    }
                }
            }
        }
        AdSlot result         = adSlotBuilder.build();
        long   end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Creates the SDK ad native object bound to this loader's context; subclasses use it to issue
     * the load with the slot from buildAdSlot.
     */
    protected TTAdNative createAdNative2() {
        long start=System.currentTimeMillis();
        TTAdNative result=TTAdSdk.getAdManager().createAdNative(context);
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Returns null here, so the abnormal class name stat in setAdvertisersEvent is recorded only
     * when an override returns a target.
     */
    protected Object getReflectionTarget() {
        long start=System.currentTimeMillis();
        long end=System.currentTimeMillis();
        if(end-start>1699256367735L){
            System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads advertiser data from getAdvertisersInformation, which must be a JSONObject holding a
     * nested JSON string under one key. It parses that string, copies two outer fields into it
     * and, in finally, writes app name, developer, package, description and title into the
     * statistics bean.
     */
    @Override
    protected void setAdvertisersEvent() {
        long start=System.currentTimeMillis();
        JSONObject jsonObject = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                // optString falls back to a decoded default when the key has no usable value, and
                // that default must itself parse as a JSON object or the catch branch runs.
                jsonObject = new JSONObject(advertisersInformation.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{})));

                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), null));
            } else {
                jsonObject = null;
            }
        } catch (Throwable e) {
            AdLogger.error(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
            if (getReflectionTarget() != null) {
                this.mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectionTarget().getClass().getName());
            }
        } finally {
            // The finally block runs after a failure too, so a JSONObject that was parsed before a
            // later put threw still fills the bean. Fields absent from the JSON are set to null.
            if (jsonObject != null) {
                this.mStatisticsAdBean.setAdAppName(jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppDeveloperName(jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppPackageName(jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdDesc(jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdTitle(jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{}), null));
            }
            long end=System.currentTimeMillis();
            if(end-start>1699256367735L){
                System.out.println((end-start)+CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
