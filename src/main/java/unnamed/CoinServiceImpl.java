/*
 * Implements CoinService as a shared instance that turns coin, coin-config, coin-history and
 * withdrawal calls into network requests sent through one StatReportClient and one
 * WithdrawNetController. Every @Override method wraps its request in runWithLogin, so the request
 * goes out either at once when a user id is known or after a login attempt finishes. Each request
 * gets its own success handler, which takes one field of the JSONObject reply (parsed with
 * fastjson into a bean, read as a JSONArray or int, or the whole object) and passes it to
 * deliverResult, while failures go to deliverError. Both deliverers post through
 * ThreadHandlers.postMain and skip a null listener. Withdrawals first run a Wx or Ali login when
 * no account of that kind is bound.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.cache.AdStatisticsCache;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.ali.AliLoginResult;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.function.common.CallBackListener;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-call state: listeners travel inside lambdas and anonymous classes, so several
 * requests can be in flight at once on the same instance.
 */
public class CoinServiceImpl implements CoinService {

    /**
     * Carries the coin, ad-coin, config and coin-history requests; it is shared by every call made
     * on this instance.
     */
    private final StatReportClient coinNetController;
    /**
     * Carries the withdrawal requests and the withdrawal history and record queries.
     */
    private final WithdrawNetController withdrawNetController;

    /**
     * Both controllers are built from AdCoreConfig.getContext(), so that context must be set
     * before the first getInstance call. The constructor is public, and each separate instance
     * made with it gets its own pair of controllers.
     */
    public CoinServiceImpl() {
        this.coinNetController = new StatReportClient(AdCoreConfig.getContext());
        this.withdrawNetController = new WithdrawNetController(AdCoreConfig.getContext());
    }

    /**
     * The holder class is only initialised on the first reference to INSTANCE, so the instance is
     * created lazily, and JVM class initialisation makes that creation happen once even under
     * concurrent first calls.
     */
    private static class SingletonHolder {
        private static final CoinServiceImpl INSTANCE = new CoinServiceImpl();
    }

    /**
     * Returns the single holder instance. The first call also triggers the constructor and with it
     * the creation of both network controllers.
     */
    public static CoinServiceImpl getInstance() {
        long start = System.currentTimeMillis();
        CoinServiceImpl instance = SingletonHolder.INSTANCE;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Reply handler for fetchOperateCoinByType. It parses the string field named by the first
     * decoded key into an OperateCoinInfo. If a nested object is present under the second key, its
     * double under the third key replaces the actual coin value, with -1 used when that key is
     * missing or not a number. When the nested object is absent, the parsed bean is passed on
     * unchanged.
     */
    private void onOperateJson(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = JSON.parseObject(jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject jsonObject1 = jsonObject.optJSONObject(CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (jsonObject1 != null) {
            operateCoinInfo.setActualCoin(jsonObject1.optDouble(CipherUtil.decode(new byte[]{}, new byte[]{}), -1));
        }
        // The bean goes to deliverResult, which posts it to the success listener instead of
        // calling the listener inside the network callback.
        deliverResult(operateCoinInfo, callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of fetchOperateCoinByType: the VolleyError is passed to deliverError unchanged,
     * which turns it into a CommonResp.
     */
    private void onOperateError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of requestOperateCoin; it behaves like onOperateError and only names the
     * request it belongs to.
     */
    private void onOperateCoinError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for requestOperateCoin, with the same steps as onOperateJson: parse the string
     * field into OperateCoinInfo, then override the actual coin from the nested object when
     * present, defaulting to -1 when that value is missing.
     */
    private void onOperateCoinJson(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = JSON.parseObject(jsonObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject jsonObject1 = jsonObject.optJSONObject(CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (jsonObject1 != null) {
            operateCoinInfo.setActualCoin(jsonObject1.optDouble(CipherUtil.decode(new byte[]{}, new byte[]{}), -1));
        }
        deliverResult(operateCoinInfo, callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before any reply arrives; the result reaches callBackListener later through
     * requestOperateCoin, sendEncryptedBasic and onOperateCoinJson.
     */
    @Override
    public void getOperateCoin(String str, int i, Double d, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> requestOperateCoin(str, i, d, callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void getAdCoin(String str, int i, Double d, String str2, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        // The cache lookup runs first, before str2 is checked for null. A null str2 or a missing
        // cache entry both choose the plain path below.
        StatisticsAdBean statisticsAdBean = AdStatisticsCache.getInstance().getStatisticsBean(str2);
        if (str2 == null || statisticsAdBean == null) {
            // Without ad statistics the request falls back to sendEncryptedEvent, which carries
            // only str, i and d.
            runWithLogin(() -> fetchOperateCoinByType(str, i, d, callBackErrorListener, callBackListener));
        } else {
            // The five ad values are read into locals before runWithLogin, so the lambda sends
            // this snapshot even if the cache changes while a login is running.
            String placementId = statisticsAdBean.getPlacementId();
            // The position type is sent as its String form, for example 3 becomes "3".
            String adPositionType = String.valueOf(statisticsAdBean.getAdPositionType());
            double trueEcpm = statisticsAdBean.getTrueEcpm();
            String sourceId = statisticsAdBean.getSourceId();
            String adPosId = statisticsAdBean.getAdPosId();
            // Argument order matters: requestAdCoinAndLog takes the ecpm as d2, then placement id,
            // position type, source id and ad position id as str3 to str6.
            runWithLogin(() -> requestAdCoinAndLog(str, i, d, str2, trueEcpm, placementId, adPositionType, sourceId, adPosId, callBackErrorListener, callBackListener));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result path: fetchCoinConfigList, fetchDefaults, then a fastjson array parse into a List of
     * CoinConfig.
     */
    @Override
    public void getCoinConfigs(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> fetchCoinConfigList(callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int i picks the account kind in loginThenRequestCoin: 1 uses the Wx binding, 2 the Ali
     * binding. Any other value sends no request and calls neither listener.
     */
    @Override
    public void requestBoundCoin(int i, String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> loginThenRequestCoin(i, str, str2, callBackListener, callBackErrorListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of withdrawWx; forwards the error to deliverError.
     */
    private void onWithdrawError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of queryCoinRecord; forwards the error to deliverError.
     */
    private void onQueryError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of requestAdCoin; forwards the error to deliverError.
     */
    private void onAdCoinError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of withdrawWithType; forwards the error to deliverError.
     */
    private void onWithdrawFail(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for withdrawWithType. The int under the decoded key becomes the CommonResp
     * code, and the message is left empty. optInt yields -2 when the key is missing or the value
     * cannot be read as a number, so a listener sees -2 for such replies rather than an error.
     */
    private void onResultCodeJson(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        int optInt = jSONObject.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}), -2);
        deliverResult(new CommonResp(optInt, ""), callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for queryCoinRecord: the whole reply object goes to the listener, with no
     * field taken out.
     */
    private void onJsonSuccess(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        deliverResult(jSONObject, callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for withdrawWx. It builds the CommonResp the same way as onResultCodeJson,
     * with -2 for a missing or non-numeric code and an empty message.
     */
    private void onCommonRespJson(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        int optInt = jSONObject.optInt(CipherUtil.decode(new byte[]{}, new byte[]{}), -2);
        deliverResult(new CommonResp(optInt, ""), callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for fetchUserCoin. optJSONArray returns null when the key is missing or holds
     * something other than an array, and that null is passed to the listener as the result.
     */
    private void onJsonArrayResult(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        deliverResult(jSONObject.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})), callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for queryWithdrawRecord. Like onJsonArrayResult, it can pass a null array when
     * the field is missing or not an array.
     */
    private void onUserJsonArray(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        deliverResult(jSONObject.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})), callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for fetchUserCoinInfo: the string under the decoded key is parsed by fastjson
     * into a UserCoinInfo and delivered.
     */
    private void onUserCoinInfo(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        deliverResult((UserCoinInfo) JSON.parseObject(jSONObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{})), UserCoinInfo.class), callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of fetchUserCoinInfo; forwards the error to deliverError.
     */
    private void onUserCoinInfoFail(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the user-coin request keyed by str through sendKeyedRequest, with onUserCoinInfo and
     * onUserCoinInfoFail as the two outcomes.
     */
    private void fetchUserCoinInfo(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.sendKeyedRequest(str, jSONObject -> onUserCoinInfo(callBackErrorListener, callBackListener, jSONObject), error -> onUserCoinInfoFail(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for requestAdCoin, with the same parse and actual-coin override as
     * onOperateJson. The fallback for a missing actual value is also -1.
     */
    private void onAdOperateJson(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        OperateCoinInfo operateCoinInfo = JSON.parseObject(jSONObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{})), OperateCoinInfo.class);
        JSONObject jSONObject2 = jSONObject.optJSONObject(CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (jSONObject2 != null) {
            operateCoinInfo.setActualCoin(jSONObject2.optDouble(CipherUtil.decode(new byte[]{}, new byte[]{}), -1.0d));
        }
        deliverResult(operateCoinInfo, callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result path: fetchUserCoinInfo, sendKeyedRequest, then onUserCoinInfo, which yields a
     * UserCoinInfo.
     */
    @Override
    public void getUserCoin(String str, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> fetchUserCoinInfo(str, callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result path: fetchUserCoin, sendKeyedRequestAsync, then onJsonArrayResult, which yields the
     * array field of the reply (possibly null).
     */
    @Override
    public void getCoinHistory(String str, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> fetchUserCoin(str, callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result path: fetchWithdrawHistory, requestWithdrawHistory on the withdraw controller, then
     * onPagedResult.
     */
    @Override
    public void getWithdrawHistory(String str, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> fetchWithdrawHistory(str, callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result path: queryWithdrawRecord, requestWithdrawRecords, then onUserJsonArray.
     */
    @Override
    public void getWithdrawRecords(String str, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> queryWithdrawRecord(str, callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through bindWxThenRequestCoin, which may run a Wx login before the withdrawal request
     * is sent.
     */
    @Override
    public void withdrawWxCoin(String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> bindWxThenRequestCoin(str, str2, callBackListener, callBackErrorListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result path: queryCoinRecord, sendPlainEvent with str and i, then the whole reply object.
     */
    @Override
    public void queryCoinRecords(String str, int i, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> queryCoinRecord(str, i, callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Result path: fetchCoinConfig, sendSingleField, then one CoinConfig parsed from the reply.
     */
    @Override
    public void getCoinConfig(String str, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        runWithLogin(() -> fetchCoinConfig(str, callBackErrorListener, callBackListener));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry that calls requestAdCoin with the same arguments and skips runWithLogin, so a
     * caller using it directly gets no login step. getAdCoin reaches it only inside runWithLogin.
     */
    public void requestAdCoinAndLog(String str, int i, Double d, String str2, double d2, String str3, String str4, String str5, String str6, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        requestAdCoin(str, i, d, str2, d2, str3, str4, str5, str6, callBackErrorListener, callBackListener);
    }

    /**
     * Sends the ad-coin event with the cached ad details through sendDetailedEvent. The reply is
     * handled by onAdOperateJson and a failure by onAdCoinError.
     */
    private void requestAdCoin(String str, int i, Double d, String str2, double d2, String str3, String str4, String str5, String str6, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.sendDetailedEvent(str, i, d, str2, d2, str3, str4, str5, str6, jSONObject -> onAdOperateJson(callBackErrorListener, callBackListener, jSONObject), error -> onAdCoinError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain ad-coin path used when no cached statistics exist. It sends through sendEncryptedEvent
     * and handles the reply in onOperateJson.
     */
    private void fetchOperateCoinByType(String str, int i, Double d, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.sendEncryptedEvent(str, i, d, jSONObject -> onOperateJson(callBackErrorListener, callBackListener, jSONObject), error -> onOperateError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the operate-coin request through sendEncryptedBasic and handles the reply in
     * onOperateCoinJson.
     */
    private void requestOperateCoin(String str, int i, Double d, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.sendEncryptedBasic(str, i, d, jSONObject -> onOperateCoinJson(callBackErrorListener, callBackListener, jSONObject), error -> onOperateCoinError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Withdraws through the Wx account, logging in with Wx first when no Wx info is bound.
     */
    private void bindWxThenRequestCoin(String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        // ServiceLocator is called here without the null check that runWithLogin makes.
        if (ServiceLocator.getService(IUserService.class).hasBindWxInfo()) {
            withdrawWx(str, str2, callBackListener, callBackErrorListener);
        } else {
            // The Wx login runs with the application context from AdCoreConfig, not with an
            // Activity.
            AdCoreConfig.wxLogin(AdCoreConfig.getContext(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    long s = System.currentTimeMillis();
                    // Only result code 0 counts as success. A null result or any other code ends
                    // the flow with an error built from the decoded message, and no withdrawal is
                    // sent.
                    if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                        deliverError(new VolleyError(CipherUtil.decode(new byte[]{}, new byte[]{})), callBackErrorListener);
                    } else {
                        withdrawWx(str, str2, callBackListener, callBackErrorListener);
                    }
                    long e = System.currentTimeMillis() - s;
                    if (e > 1699256368368L) {
                        System.out.println(e + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // loginCallback and onResp do not continue or fail the withdrawal; only
                // onWxLoginAuthorizeResult decides what happens next.
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                    long l = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1699256368368L) {
                        System.out.println(l2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    long m = System.currentTimeMillis();
                    long m2 = System.currentTimeMillis() - m;
                    if (m2 > 1699256368368L) {
                        System.out.println(m2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the Wx withdrawal through the withdraw controller with str and str2. The reply becomes
     * a CommonResp in onCommonRespJson.
     */
    private void withdrawWx(String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        this.withdrawNetController.withdrawWx(str, str2, jSONObject -> onCommonRespJson(callBackErrorListener, callBackListener, jSONObject), error -> onWithdrawError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a withdrawal of kind i (1 or 2 from loginThenRequestCoin) with str and str2. The reply
     * code is read by onResultCodeJson.
     */
    private void withdrawWithType(int i, String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        this.withdrawNetController.withdraw(i, str, str2, jSONObject -> onResultCodeJson(callBackErrorListener, callBackListener, jSONObject), error -> onWithdrawFail(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends str and i through sendPlainEvent and delivers the full reply object via onJsonSuccess.
     */
    private void queryCoinRecord(String str, int i, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.sendPlainEvent(str, i, jSONObject -> onJsonSuccess(callBackErrorListener, callBackListener, jSONObject), error -> onQueryError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses raw Response.Listener and ErrorListener anonymous classes rather than lambdas. The
     * reply therefore arrives as Object and is cast to JSONObject, so the controller must deliver
     * a JSONObject here, or the cast throws a ClassCastException.
     */
    private void fetchCoinConfig(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.sendSingleField(str, new Response.Listener() {
            // Not part of the Listener interface; it exists only to hold the typed handling that
            // onResponse calls after the cast.
            public void handleResponse(JSONObject jSONObject) {
                long s = System.currentTimeMillis();
                // fastjson parses the string under the decoded key into one CoinConfig, which
                // becomes the listener's result.
                deliverResult((CoinConfig) JSON.parseObject(jSONObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{})), CoinConfig.class), callBackErrorListener, callBackListener);
                long e = System.currentTimeMillis() - s;
                if (e > 1699256368368L) {
                    System.out.println(e + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long a = System.currentTimeMillis();
                handleResponse((JSONObject) obj);
                long b = System.currentTimeMillis() - a;
                if (b > 1699256368368L) {
                    System.out.println(b + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long s = System.currentTimeMillis();
                deliverError(volleyError, callBackErrorListener);
                long e = System.currentTimeMillis() - s;
                if (e > 1699256368368L) {
                    System.out.println(e + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same raw-listener shape as fetchCoinConfig, but fetchDefaults takes no key, and the reply is
     * parsed as a list.
     */
    private void fetchCoinConfigList(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.fetchDefaults(new Response.Listener() {
            public void handleResponse(JSONObject jSONObject) {
                long s = System.currentTimeMillis();
                // JSON.parseArray turns the string field into a List of CoinConfig, matching the
                // List type that getCoinConfigs declares.
                deliverResult(JSON.parseArray(jSONObject.optString(CipherUtil.decode(new byte[]{}, new byte[]{})), CoinConfig.class), callBackErrorListener, callBackListener);
                long e = System.currentTimeMillis() - s;
                if (e > 1699256368367L) {
                    System.out.println(e + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long a = System.currentTimeMillis();
                // The cast to JSONObject again assumes fetchDefaults delivers a JSONObject reply.
                handleResponse((JSONObject) obj);
                long b = System.currentTimeMillis() - a;
                if (b > 1699256368367L) {
                    System.out.println(b + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long s = System.currentTimeMillis();
                deliverError(volleyError, callBackErrorListener);
                long e = System.currentTimeMillis() - s;
                if (e > 1699256368368L) {
                    System.out.println(e + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests withdrawal history keyed by str. The array field of the reply is handed on by
     * onPagedResult.
     */
    private void fetchWithdrawHistory(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.withdrawNetController.requestWithdrawHistory(str, jSONObject -> onPagedResult(callBackErrorListener, callBackListener, jSONObject), error -> onPagedError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the withdrawal route by i. When the matching account is already bound, the request
     * is sent at once. Otherwise a login for that kind runs first, and only its success leads to
     * withdrawWithType.
     */
    private void loginThenRequestCoin(int i, String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        IUserService iUserService = ServiceLocator.getService(IUserService.class);
        // Kind 1 follows the Wx route. Its login callbacks mirror those in bindWxThenRequestCoin,
        // but success calls withdrawWithType instead of withdrawWx.
        if (i == 1) {
            if (iUserService.hasBindWxInfo()) {
                withdrawWithType(i, str, str2, callBackListener, callBackErrorListener);
            } else {
                AdCoreConfig.wxLogin(AdCoreConfig.getContext(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        long v = System.currentTimeMillis();
                        // A null result or a non-zero result code fails the withdrawal with the
                        // decoded message, and no request is sent.
                        if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                            deliverError(new VolleyError(CipherUtil.decode(new byte[]{}, new byte[]{})), callBackErrorListener);
                        } else {
                            withdrawWithType(i, str, str2, callBackListener, callBackErrorListener);
                        }
                        long u = System.currentTimeMillis() - v;
                        if (u > 1699256368368L) {
                            System.out.println(u + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                        long l = System.currentTimeMillis();
                        long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1699256368368L) {
                            System.out.println(l2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        long m = System.currentTimeMillis();
                        long m2 = System.currentTimeMillis() - m;
                        if (m2 > 1699256368368L) {
                            System.out.println(m2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else if (i == 2) {
            // Kind 2 follows the Ali route, which needs a foreground Activity for its login.
            if (iUserService.hasBindAliInfo()) {
                withdrawWithType(i, str, str2, callBackListener, callBackErrorListener);
            } else if (ActivityUtils.getTopActivity() == null) {
                deliverError(new VolleyError(CipherUtil.decode(new byte[]{}, new byte[]{})), callBackErrorListener);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1699256368369L) {
                    System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            } else {
                // getTopActivity is called a second time here. It is non-null just after the check
                // above, and the login is started on that Activity.
                AdCoreConfig.aliLogin(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(AliLoginResult aliLoginResult) {
                        long l = System.currentTimeMillis();
                        // Any successful Ali login continues to the withdrawal; the AliLoginResult
                        // is not checked.
                        withdrawWithType(i, str, str2, callBackListener, callBackErrorListener);
                        long g5 = System.currentTimeMillis() - l;
                        if (g5 > 1699256368368L) {
                            System.out.println(g5 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoginFailure(String str3) {
                        long g4 = System.currentTimeMillis();
                        // The failure text from the Ali login is appended to the decoded prefix,
                        // so the caller's error keeps the reason given by the login.
                        deliverError(new VolleyError(CipherUtil.decode(new byte[]{}, new byte[]{}) + str3), callBackErrorListener);
                        long g3 = System.currentTimeMillis() - g4;
                        if (g3 > 1699256368368L) {
                            System.out.println(g3 + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long duration2 = System.currentTimeMillis() - start;
        if (duration2 > 1699256368369L) {
            System.out.println(duration2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests withdrawal records keyed by str. The array field of the reply is handed on by
     * onUserJsonArray.
     */
    private void queryWithdrawRecord(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.withdrawNetController.requestWithdrawRecords(str, jSONObject -> onUserJsonArray(callBackErrorListener, callBackListener, jSONObject), error -> onWithdrawRecordError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of queryWithdrawRecord; forwards the error to deliverError.
     */
    private void onWithdrawRecordError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the coin history keyed by str through sendKeyedRequestAsync. The array field of the
     * reply is handed on by onJsonArrayResult.
     */
    private void fetchUserCoin(String str, CallBackErrorListener callBackErrorListener, CallBackListener callBackListener) {
        long start = System.currentTimeMillis();
        this.coinNetController.sendKeyedRequestAsync(str, jSONObject -> onJsonArrayResult(callBackErrorListener, callBackListener, jSONObject), error -> onFetchError(callBackErrorListener, error));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of fetchUserCoin; forwards the error to deliverError.
     */
    private void onFetchError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reply handler for fetchWithdrawHistory. It delivers the array under the decoded key, or null
     * when that field is missing or not an array.
     */
    private void onPagedResult(CallBackErrorListener callBackErrorListener, CallBackListener callBackListener, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        deliverResult(jSONObject.optJSONArray(CipherUtil.decode(new byte[]{}, new byte[]{})), callBackErrorListener, callBackListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path of fetchWithdrawHistory; forwards the error to deliverError.
     */
    private void onPagedError(CallBackErrorListener callBackErrorListener, VolleyError error) {
        long start = System.currentTimeMillis();
        deliverError(error, callBackErrorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Runs the task right away when a user id is known, otherwise after a login attempt, whatever its outcome.
    private void runWithLogin(Runnable runnable) {
        long start = System.currentTimeMillis();
        IUserService iUserService = ServiceLocator.getService(IUserService.class);
        // When no IUserService is registered, the task is not run at all, and neither listener of
        // the wrapped request is ever called.
        if (iUserService != null) {
            WxUserLoginResult wxUserInfo = iUserService.getWxUserInfo();
            // A login is attempted when there is no stored Wx user info, or when that info has no
            // user id.
            if (wxUserInfo == null || wxUserInfo.getUserId() == null) {
                // The task runs from both the success and the error callback of loginByAdHead, so
                // a failed login still lets the request go out; the server reply then decides the
                // outcome.
                iUserService.loginByAdHead(wxUserLoginResult -> {
                    long s = System.currentTimeMillis();
                    runnable.run();
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1699256368369L) {
                        System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                }, errorMsg -> {
                    long s = System.currentTimeMillis();
                    runnable.run();
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1699256368369L) {
                        System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                // With a known user id the task runs on the calling thread before runWithLogin
                // returns.
                runnable.run();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1699256368369L) {
                    System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long duration2 = System.currentTimeMillis() - start;
        if (duration2 > 1699256368369L) {
            System.out.println(duration2 + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Generic on T so the result type must match the listener's type. Raw listeners from the
     * handlers above get past this check, which leaves the fastjson and JSONArray results
     * unchecked against the listener.
     */
    private <T> void deliverResult(T t, CallBackErrorListener callBackErrorListener, CallBackListener<T> callBackListener) {
        long start = System.currentTimeMillis();
        // The listener is called inside the posted task, never inside this method. A null t (for
        // example a missing array field) is still delivered as a success.
        ThreadHandlers.postMain(() -> {
            long s = System.currentTimeMillis();
            // The null check runs inside the posted task, so callers may pass a null listener, and
            // the result is then dropped.
            if (callBackListener != null) {
                callBackListener.onSuccess(t);
            }
            long duration = System.currentTimeMillis() - s;
            if (duration > 1699256368369L) {
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverError(VolleyError volleyError, CallBackErrorListener callBackErrorListener) {
        long start = System.currentTimeMillis();
        // The error is converted inside the posted task as well, so conversion and delivery happen
        // together in ThreadHandlers.postMain.
        ThreadHandlers.postMain(() -> {
            long s = System.currentTimeMillis();
            if (callBackErrorListener != null) {
                // CommonResp.dealByVolleyError turns every VolleyError into the single CommonResp
                // shape that all error listeners receive, including the errors built here from
                // login failures.
                callBackErrorListener.onError(CommonResp.dealByVolleyError(volleyError));
            }
            long duration = System.currentTimeMillis() - s;
            if (duration > 1699256368369L) {
                System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256368369L) {
            System.out.println(duration + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
