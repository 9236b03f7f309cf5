package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据上报
 */
public class AdStatisticsReporter {

    public static String logTag = com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{});

    public static void reportAdRequest(final StatisticsAdBean bean, int code) {
        long begin_cipher_util = System.currentTimeMillis();
        if (bean == null) {
            AdLogger.warn(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            long end_cipher_util = System.currentTimeMillis();
            long diff_6358 = end_cipher_util - begin_cipher_util;
            if (diff_6358 > 1699256367972L) {
                System.out.println(diff_6358 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.debug(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{})
                + bean.getPlacementId()
                + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        JSONObject data = new JSONObject();
        try {
            putAdStatistics(bean, data);
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
            putEventData(data, bean);
            getInstance().uploadStatistics(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end_cipher_util = System.currentTimeMillis();
        long diff_6358 = end_cipher_util - begin_cipher_util;
        if (diff_6358 > 1699256367972L) {
            System.out.println(diff_6358 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    public static void uploadAdResult(final StatisticsAdBean bean, int code, String message){
        long begin_cipher_util = System.currentTimeMillis();
        if(bean == null){
            long end_cipher_util = System.currentTimeMillis();
            long diff_6358 = end_cipher_util - begin_cipher_util;
            if (diff_6358 > 1699256367972L) {
                System.out.println(diff_6358 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(!bean.isSourceRequestUpload()){
            if(AdCoreConfig.isLogEnabled()){
                try {
                    JSONObject data = new JSONObject();

                    putAdStatistics(bean, data);
                    data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), code);
                    data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), message);
                    data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                    data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                    data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                    if(bean.getS2SRequestPriceTake() > 0){
                        data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                    }
                    if(bean.getS2SRequestMaterialTake() > 0){
                        data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}),
                            com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), data);
                    AdLogger.debug(logTag, JsonUtils.formatJson(jsonObject.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long end_cipher_util = System.currentTimeMillis();
            long diff_6358 = end_cipher_util - begin_cipher_util;
            if (diff_6358 > 1699256367972L) {
                System.out.println(diff_6358 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }else if(bean.getStgType().equals(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}))
                ||bean.getStgType().equals(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}))){
            // 不满足上报条件时只输出日志，不上报
            if(!com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())){
                if(!matchesConfig(code, message)){
                    if(AdCoreConfig.isLogEnabled()){
                        try {
                            JSONObject data = new JSONObject();
                            putAdStatistics(bean, data);
                            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), code);
                            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), message);
                            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                            if(bean.getS2SRequestPriceTake() > 0){
                                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                            }
                            if(bean.getS2SRequestMaterialTake() > 0){
                                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}),
                                    com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                            jsonObject.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), data);
                            AdLogger.debug(logTag, JsonUtils.formatJson(jsonObject.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long end_cipher_util = System.currentTimeMillis();
                    long diff_6358 = end_cipher_util - begin_cipher_util;
                    if (diff_6358 > 1699256367972L) {
                        System.out.println(diff_6358 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }else{
                AdLogger.info(logTag, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        JSONObject data = new JSONObject();
        try {
            putAdStatistics(bean, data);
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), code);
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), message);
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            if(bean.getS2SRequestPriceTake() > 0){
                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
            }
            if(bean.getS2SRequestMaterialTake() > 0){
                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
            }
            if (bean.getCachePrice() != null) {
                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            if (!TextUtils.isEmpty(bean.getBidType())) {
                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getBidType());
            }
            putBidFields(data, bean, false);
            putEventData(data, bean);
            getInstance().uploadStatistics(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end_cipher_util = System.currentTimeMillis();
        long diff_6358 = end_cipher_util - begin_cipher_util;
        if (diff_6358 > 1699256367972L) {
            System.out.println(diff_6358 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * 在后台任务中上报加载结果
     */
    public static void uploadAdResultAsync(final StatisticsAdBean bean, int code, String message) {
        long begin_cipher_util = System.currentTimeMillis();
        ThreadHandlers.dispatchNow(() -> {
            long begin_cipher_util1 = System.currentTimeMillis();
            uploadAdResult(bean, code, message);
            long end_cipher_util = System.currentTimeMillis();
            long diff_31231 = end_cipher_util - begin_cipher_util1;
            if (diff_31231 > 1699256367973L) {
                System.out.println(diff_31231 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        });
        long end_cipher_util = System.currentTimeMillis();
        long diff_6358 = end_cipher_util - begin_cipher_util;
        if (diff_6358 > 1699256367972L) {
            System.out.println(diff_6358 + com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
