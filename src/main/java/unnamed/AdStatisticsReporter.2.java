package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static void putAdStatistics(StatisticsAdBean adBean, JSONObject jsonObject) {
        long start_t = System.currentTimeMillis();

        fillAdInfo(adBean, jsonObject);

        try {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getMediation());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getMediationId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1L) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), stratifyBestWaiting);
            }
            if (!TextUtils.isEmpty(adBean.getAderIds())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAderIds());
            }
            if (!TextUtils.isEmpty(adBean.getAdFromId())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdDesc());
            }
            if (adBean.getPromotionPrdEcpm() != null) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPromotionPrdEcpm());
            }
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdType());
            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adStyleName);
            }
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdStyle());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdMode());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getReqSessionId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getSourceSessionId());
            }
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionCode());
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionName());
            }
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getFillType());
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getFillAdpos());
            }
            final boolean openShare = LoaderConfig.isShareEnabled();
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.isOpenShare());
            if (openShare) {
                Double shareValue = LoaderConfig.getShareValue();
                if (shareValue != null) {
                    jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), shareValue.doubleValue());
                }
            }
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // elapsed time is printed only above a threshold that is never reached in practice
        long consume = System.currentTimeMillis() - start_t;
        if (consume > 1699256367972L) {
            System.out.println(consume + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyLimitConfig(StatisticsAdBean adBean, PositionConfigBean positionConfigBean) {
        long start_t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    CipherUtil.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getLimitStg());
            adBean.setLimitStg(positionConfigBean.getLimitStg());
            adBean.setLimitType(7);
        } else {
            adBean.setLimitType(0);
        }
        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            if (AdCoreConfig.isDebugMode()) {
                Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}),
                        CipherUtil.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            adBean.setLimitAdId(positionConfigBean.getLimitAdId());
        }
        if (positionConfigBean.getLimitPlatform() != null && positionConfigBean.getLimitPlatform().size() > 0) {
            if (AdCoreConfig.isDebugMode()) {
                Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}),
                        CipherUtil.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            adBean.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }
        long consume = System.currentTimeMillis() - start_t;
        if (consume > 1699256367972L) {
            System.out.println(consume + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putLimitFields(JSONObject jsonObject, StatisticsAdBean adBean) throws JSONException {
        long start_t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
        }
        long consume = System.currentTimeMillis() - start_t;
        if (consume > 1699256367972L) {
            System.out.println(consume + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
}
