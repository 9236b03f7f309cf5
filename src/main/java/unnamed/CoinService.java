/*
 * Asynchronous contract for coin and withdrawal requests: every method returns nothing and answers
 * either through a success listener typed to its result or through a separate error listener. Some
 * calls hand back parsed beans, while others hand back raw org.json arrays or objects that the
 * caller must read itself.
 */
package unnamed;

import com.telmeno.core.base.services.function.common.CallBackListener;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 金币与提现服务：结果在主线程交给回调
 */
public interface CoinService {

    void getOperateCoin(String str, int i, Double d, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Same shape as getOperateCoin with one extra string argument, and it answers with the same
     * OperateCoinInfo type.
     */
    void getAdCoin(String str, int i, Double d, String str2, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Returns the whole list of configs in one answer, whereas getCoinConfig further down fetches
     * a single config keyed by a string.
     */
    void getCoinConfigs(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener);

    void requestBoundCoin(int i, String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

    void getUserCoin(String str, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * This call and the two withdrawal calls below give back an unparsed JSONArray, so the caller
     * must know the layout of its elements.
     */
    void getCoinHistory(String str, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getWithdrawHistory(String str, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    void getWithdrawRecords(String str, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Answers with the generic CommonResp rather than a dedicated bean, in the same way as
     * requestBoundCoin.
     */
    void withdrawWxCoin(String str, String str2, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

    /**
     * Unlike the history calls, this one takes an extra int and answers with a JSONObject instead
     * of an array.
     */
    void queryCoinRecords(String str, int i, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener);

    void getCoinConfig(String str, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener);
}
