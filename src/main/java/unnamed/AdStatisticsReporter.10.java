package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.statistics.bean.BaseStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    
    private static void fillBeanFields(BaseStatisticsBean bean, JSONObject json) throws JSONException {
        long __start = System.currentTimeMillis();
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdType());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdSource());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdPlatform());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getRequestId());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdPosition());
        if(TextUtils.isEmpty(bean.getBidId())){
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdType());
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdPlatform());
        } else {
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getBidId());
            json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());
        }
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPrice());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getEcpm());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getLoadTime());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getShowTime());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getErrorCode());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getErrorMessage());
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367973L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public static void reportStrategyResult(StatisticsAdBean strategyAdBean) {
        long __start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdInfo(strategyAdBean, jsonObject);
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getStgId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getStgName());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getConfigResultCode());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getConfigResultMessage());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getConfigResultMessage());

            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getAdError());

            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getStartRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getFinishRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getAdRequestTake());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getSessionId());

            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getAutoStrategyType());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getAutoStrategyVersion());

            putLimitFields(jsonObject, strategyAdBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(jsonObject, strategyAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367972L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public static void reportStrategyStart(StatisticsAdBean strategyAdBean) {
        long __start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillAdInfo(strategyAdBean, jsonObject);
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getStgType());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getStgId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getStgName());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getCrowdId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getAdModule());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getAdModuleName());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getConfigResultCode());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getConfigResultMessage());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getStartRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getFinishRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getAdRequestTake());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), strategyAdBean.getSessionId());

            putLimitFields(jsonObject, strategyAdBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(jsonObject, strategyAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367972L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void traceTiming(StatisticsAdBean strategyAdBean) {
        long __start = System.currentTimeMillis();
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367972L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public void uploadStatistics(String eventname, JSONObject jsonObject){
        long __start = System.currentTimeMillis();
        try {
            JSONObject info = buildReport(eventname, jsonObject);

            AdController.getInstance(AdCoreConfig.getContext()).saveEvent(eventname, info);
            
            // Selected events are also forwarded to third-party statistics
            if(eventname.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))
                    || eventname.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))){
                ThirdPartyStatistics.getInstance().execUpload(AdCoreConfig.getContext(), eventname, info);
            }
        } catch (JSONException e) {
        }
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367973L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public void recordStatistics(String eventname, JSONObject jsonObject){
        long __start = System.currentTimeMillis();
        try {
            JSONObject info = buildReport(eventname, jsonObject);

            AdController.getInstance(AdCoreConfig.getContext()).saveEvent(eventname, info);

        } catch (JSONException e) {
        }
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367973L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }

    }

    
    private AdStatisticsReporter() {}

    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }
}
