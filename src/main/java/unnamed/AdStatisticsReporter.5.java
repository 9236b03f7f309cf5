package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {
    private final Map<String, Object> commonParams = buildDeviceInfo();

    // Lazily created singleton holder
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    public static void reportCustomEvent(String type, String data) {
        long start = System.currentTimeMillis();
        JSONObject statisticsObj = new JSONObject();
        try {
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), type);
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().recordStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsObj);
        long span = System.currentTimeMillis() - start;
        if(span > 1699256367973L){
            System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportRequestTime(StatisticsAdBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long span = System.currentTimeMillis() - start;
            if(span > 1699256367972L){
                System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject statisticsObj = new JSONObject();
        try {
            putAdStatistics(bean, statisticsObj);
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            putEventData(statisticsObj, bean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long span = System.currentTimeMillis() - start;
        if(span > 1699256367972L){
            System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdShow(StatisticsAdBean bean, String type, int errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long span = System.currentTimeMillis() - start;
            if(span > 1699256367972L){
                System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject statisticsObj = new JSONObject();
        try {
            putAdStatistics(bean, statisticsObj);
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), errorCode);
            if (!TextUtils.isEmpty(errorMsg)) {
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), errorMsg);
            }
            if (!TextUtils.isEmpty(type)) {
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), type);
            }
            if(!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())){
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getImpressionType());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}),bean.getImpressionOrder());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null){
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            if(bean.getAdPoolCachePlacementEcpm() != -1.0){
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getTodayImpTimes());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getTotalImpTimes());
            putEventData(statisticsObj, bean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long span = System.currentTimeMillis() - start;
        if(span > 1699256367972L){
            System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdReward(StatisticsAdBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long span = System.currentTimeMillis() - start;
            if(span > 1699256367972L){
                System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject statisticsObj = new JSONObject();
        try {
            putAdStatistics(bean, statisticsObj);
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}),bean.getStartRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdRewardTake());
            putEventData(statisticsObj, bean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long span = System.currentTimeMillis() - start;
        if(span > 1699256367972L){
            System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdClick(StatisticsAdBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long span = System.currentTimeMillis() - start;
            if(span > 1699256367972L){
                System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject statisticsObj = new JSONObject();
        try {
            putAdStatistics(bean, statisticsObj);
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}),bean.getStartRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if(bean.getAdpoolAdposId() != null){
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdClickTake());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.isInstall());
            if(bean.getIsCilckSame() != null) {
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            putEventData(statisticsObj, bean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long span = System.currentTimeMillis() - start;
        if(span > 1699256367972L){
            System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdClose(StatisticsAdBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long span = System.currentTimeMillis() - start;
            if(span > 1699256367972L){
                System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject statisticsObj = new JSONObject();
        try {
            putAdStatistics(bean, statisticsObj);
            statisticsObj.put(CipherUtil.decode(new byte[]{},new byte[]{}),bean.getUnitRequestNum());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdCloseTake());
            if(bean.getIsCilckSame() != null) {
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getIsCilckSame());
            }
            putEventData(statisticsObj, bean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long span = System.currentTimeMillis() - start;
        if(span > 1699256367972L){
            System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
