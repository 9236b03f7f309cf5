/*
 * Runs a server-side bidding round for the Sigmob source before an ad is loaded, and reports the
 * outcome back through signed win and loss notice URLs. loadAfterInit either starts the load
 * directly (non-bidding mode) or posts the app id, position id and SDK token through
 * StatisticsReporter. The callback moves to the main thread, takes the first price of the first
 * item in the first group and calls onBidSuccess, or else moves on to the next loader, records a
 * failure stat and sends a loss notice. sendWinNotice and sendLossNotice fill placeholders in the
 * inherited winUrl and lossUrl, then send a request whose result is only logged. Inherited state
 * such as isTimeOut, winnerLoader and winnerPrice decides whether responses are acted on and what
 * values the notices carry.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.loader.BiddingAdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.BidHttpUtil;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.ResponseCallback;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

/**
 * Abstract, so each concrete ad-format loader extends it and inherits the bidding flow; in bidding
 * mode the final load is expected to follow onBidSuccess, not loadAfterInit.
 */
public abstract class SigmobBiddingLoader extends BiddingAdLoader {

    /**
     * Token searched for in both winUrl and lossUrl and replaced with the price signature produced
     * by CipherUtils.encrypt.
     */
    private static final String signPlaceholder = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Token replaced only in lossUrl, with the timeout value chosen in sendLossNotice.
     */
    private static final String timeoutPlaceholder = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Token replaced only in lossUrl, with the winner source code; the same token text also
     * appears in the loss notice log line.
     */
    private static final String sourceCodePlaceholder = CipherUtil.decode(new byte[]{}, new byte[]{});


    public SigmobBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams loaderParams, String statKey) {
        super(context, adSource, positionConfigItem, adListener, loaderParams, statKey);
    }


    /**
     * Reads the token from the WindAds shared instance on each call; loadAfterInit sends it along
     * with the bid request.
     */
    private String getSdkToken() {
        long startTime = System.currentTimeMillis();
        String token = WindAds.sharedAds().getSDKToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    /**
     * Success handler wired to the loss notice request; the response body is ignored and only a
     * debug line is written.
     */
    private void onBidResponse(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failure handler for the loss notice request; it only logs, so a failed notice is not
     * retried.
     */
    private void onBidError(VolleyError err) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Success handler for the win notice request; the response body is not read.
     */
    private void onReportResponse(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Failure handler for the win notice request; logging only, no retry.
     */
    private void onReportError(VolleyError err) {
        long startTime = System.currentTimeMillis();
        Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void sendLossNotice() {
        long startTime = System.currentTimeMillis();
        // Acts only once a loss URL has been set and the loader is in bidding mode; otherwise
        // nothing is sent.
        if (null != lossUrl && isBiddingMode()) {
            Logger.debug(CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId, CipherUtil.decode(new byte[]{}, new byte[]{}));
            // The value written into the URL is 2 unless the parent stratify group reports a
            // timeout or this loader's isTimeOut is set, in which case it is 2000.
            int timeout = 2;
            AdLoaderStratifyGroup parentGroup = getParentAdLoaderStratifyGroup();
            if ((null != parentGroup && parentGroup.hasTimedOut()) || isTimeOut) {
                timeout = 2000;
            }
            // 按胜出广告源的类型映射来源编号
            int sourceCode = 10001;
            // With no winner, or a winner whose type matches none of the six cases, sourceCode
            // keeps 10001.
            if (null != winnerLoader) {
                // The winner's source type must be non-null, because hashCode is called on it
                // directly.
                String sourceType = winnerLoader.getSource().getSourceType();
                int sourceIndex = -1;
                // First step of a two-step mapping: the hash picks a case, equals confirms the
                // exact type (so a hash collision falls through with index -1), and the second
                // switch turns the index into a code. For example, a type matching the 67034 case
                // gives index 0 and then code 2.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 4;
                        }
                        break;
                    case 67034:
                        if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 0;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                            sourceIndex = 3;
                        }
                        break;
                    default:
                        break;
                }
                switch (sourceIndex) {
                    case 0:
                        sourceCode = 2;
                        break;
                    case 1:
                        sourceCode = 3;
                        break;
                    case 2:
                        sourceCode = 5;
                        break;
                    case 3:
                        sourceCode = 4;
                        break;
                    case 4:
                        sourceCode = 6;
                        break;
                    case 5:
                        sourceCode = 1;
                        break;
                }
            }
            Logger.debug(CipherUtil.decode(new byte[]{}, new byte[]{}) + sceneAdId,
                    CipherUtil.decode(new byte[]{}, new byte[]{}) + timeout + CipherUtil.decode(new byte[]{}, new byte[]{}) + sourceCodePlaceholder + CipherUtil.decode(new byte[]{}, new byte[]{}) + sourceCode);
            // The loss price is the integer winnerPrice, so the signed text has no decimal part,
            // e.g. 350 signs "350".
            int price = winnerPrice;
            //计算price的签名
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + price);
            // Signs the price with the Sigmob app key; getSource() must be a SigmobSource or the
            // cast throws ClassCastException.
            String sign = CipherUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(price));
            // lossUrl is overwritten with the substituted string, so later reads of the field see
            // the filled-in URL.
            lossUrl = lossUrl.replace(signPlaceholder, sign).replace(timeoutPlaceholder, String.valueOf(timeout))
                    .replace(sourceCodePlaceholder, String.valueOf(sourceCode));
            // After logging, the filled-in URL is sent through BidHttpUtil, and its outcome
            // reaches only onBidResponse or onBidError.
            Logger.debug(AD_LOG_TAG + CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}) + lossUrl);
            ((NetRequest) BidHttpUtil.get(AdCoreConfig.getContext())
                    .url(lossUrl).success(this::onBidResponse)
                    .fail(this::onBidError)
                    .build()).request();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void sendWinNotice() {
        long startTime = System.currentTimeMillis();
        // Like the loss notice, it is sent only when winUrl exists and bidding mode is on.
        if (null != winUrl && isBiddingMode()) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
            // The eCPM is scaled by 100 and turned into text through BigDecimal.valueOf, which
            // uses Double.toString. An eCPM of 12.5 gives "1250.0", and 0.29 gives
            // "28.999999999999996", so the signed win price can carry a fraction, unlike the
            // integer loss price.
            double ePrice = getEcpmByProperty() * 100;
            String price = BigDecimal.valueOf(ePrice).toString();
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + CipherUtil.decode(new byte[]{}, new byte[]{}) + price);
            String sign = CipherUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), price);
            // Only the signature placeholder is filled in for wins; the timeout and source code
            // tokens are not touched here.
            winUrl = winUrl.replace(signPlaceholder, sign);
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + winUrl);
            ((NetRequest) BidHttpUtil.get(AdCoreConfig.getContext())
                    .url(winUrl).success(this::onReportResponse)
                    .fail(this::onReportError)
                    .build()).request();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean biddingMode = isBiddingMode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return biddingMode;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // Bidding mode sends a bid request and waits for the callback; the else branch skips
        // bidding and calls startLoad at once.
        if (isBiddingMode()) {
            // The response object given to onSuccess is cast to BidResponse, so the reporter must
            // deliver that type.
            StatisticsReporter.getInstance().postStatistics(((SigmobSource) getSource()).getAppId(),
                    this.positionId, getSdkToken(), new ResponseCallback() {

                        @Override
                        public void onSuccess(Object response) {
                            long callStartTime = System.currentTimeMillis();
                            // Parsing is not done on the calling thread; dispatchBidResult hands
                            // it to the main thread.
                            dispatchBidResult((BidResponse) response);
                            long callElapsed = System.currentTimeMillis() - callStartTime;
                            if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onFail(String message) {
                            long callStartTime = System.currentTimeMillis();
                            // A transport failure is reported with the fixed code "504" plus the
                            // reporter's message, then follows the same failure path as an
                            // unparsable bid.
                            postFailure(String.valueOf(504), message);
                            long callElapsed = System.currentTimeMillis() - callStartTime;
                            if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        // Posts to the main thread so the isTimeOut check, onBidSuccess and the
                        // failure handling all run there.
                        public void dispatchBidResult(BidResponse bidResponse) {
                            long callStartTime = System.currentTimeMillis();
                            ThreadHandlers.postMain(() -> {
                                processBidResult(bidResponse);
                            });
                            long callElapsed = System.currentTimeMillis() - callStartTime;
                            if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        private void processBidResult(BidResponse bidResponse) {
                            long callStartTime = System.currentTimeMillis();
                            // A response arriving after the bid has timed out is dropped with no
                            // success, failure stat or loss notice.
                            if (isTimeOut) {
                                //竞价超时了，什么都不用处理
                                long callElapsed = System.currentTimeMillis() - callStartTime;
                                if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            // mpId from the response is passed on to onBidSuccess along with the
                            // parsed price and both notice URLs.
                            String mpId = bidResponse.mpId;

                            boolean parserOk = false;
                            List<BidResponse.BidGroup> bidGroups = bidResponse.groups;
                            // Only the first group and its first item are read; any other groups
                            // or items are ignored.
                            if (null != bidGroups && !bidGroups.isEmpty()) {
                                BidResponse.BidGroup bidGroup = bidGroups.get(0);
                                List<BidResponse.BidGroup.BidItem> bidItems = bidGroup.items;
                                if (null != bidItems && !bidItems.isEmpty()) {
                                    BidResponse.BidGroup.BidItem item0 = bidItems.get(0);
                                    String price = item0.price;
                                    // A null or empty price leaves parserOk false, which leads to
                                    // the failure path.
                                    if (!TextUtils.isEmpty(price)) {
                                        try {
                                            // A NumberFormatException, or any exception thrown
                                            // from onBidSuccess, is caught and leaves parserOk
                                            // false, so failure is posted even if onBidSuccess had
                                            // started its work.
                                            double dP = Double.parseDouble(price);
                                            onBidSuccess(mpId, dP, item0.winUrl, item0.lossUrl);
                                            parserOk = true;
                                        } catch (Exception ignore) {
                                        }
                                    }
                                }
                            }
                            if (!parserOk) {
                                // 竞价失败
                                String errCode = bidResponse.errorCode;
                                String errMsg = CipherUtil.decode(new byte[]{}, new byte[]{});
                                postFailure(errCode, errMsg);
                            }
                            long callElapsed = System.currentTimeMillis() - callStartTime;
                            if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        // Defers to the main thread, so a failure is handled in order with any
                        // result posted before it.
                        private void postFailure(String i, String message) {
                            long callStartTime = System.currentTimeMillis();
                            ThreadHandlers.postMain(() -> {
                                processFailure(i, message);
                            });
                            long callElapsed = System.currentTimeMillis() - callStartTime;
                            if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }

                        private void processFailure(String i, String message) {
                            long callStartTime = System.currentTimeMillis();
                            // After a timeout, a late failure is ignored, matching the check in
                            // processBidResult.
                            if (isTimeOut) {
                                long callElapsed = System.currentTimeMillis() - callStartTime;
                                if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            // Hands off to the next loader first, then records the failure stat;
                            // sendLossNotice sends nothing unless a lossUrl has already been set
                            // and bidding mode is on.
                            loadNext();
                            loadFailStat(i + CipherUtil.decode(new byte[]{}, new byte[]{}) + message);
                            sendLossNotice();
                            long callElapsed = System.currentTimeMillis() - callStartTime;
                            if (callElapsed > 1699256368490L) System.out.println("" + callElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    });
        } else {
            //非竞价场景，直接进行最终广告数据加载
            startLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1699256368491L) System.out.println("" + elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
    }
}
