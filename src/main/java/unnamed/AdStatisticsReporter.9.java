package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.statistics.bean.AdStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报
 */
public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();
    }

    private static final Map<Integer, String> configCache = new HashMap<>();


    /**
     * 是否属于配置的range：配置为空时全部匹配，否则与配置值或其分隔后的任一项相等即匹配
     */
    private static boolean matchesConfig(int type, String range) {
        long start = System.currentTimeMillis();
        if (configCache.containsKey(type)) {
            String value = configCache.get(type);
            if (!TextUtils.isEmpty(value)) {
                if (value != null) {
                    if (!value.contains(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                        boolean equal = value.equals(range);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1699256367972L) {
                            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                        return equal;
                    }
                    for (String s : value.split(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                        if (s.equals(range)) {
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1699256367972L) {
                                System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            } else {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1699256367972L) {
                    System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256367972L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 上报AdStatistics数据
     */
    public static void reportAdStatistics(StatisticsAdBean bean, long fetchTime, long reportTime, long show_content_time) {
        long start = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            fillAdInfo(bean, data);
            putBidFields(data, bean, true);
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            int fillCount = bean.getFillCount();
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), fillCount);

            //无填充时ecpm上报0
            if (fillCount == 0) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdEcpm());
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdEcpmReveal());
            }

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestNum());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getUnitRequestType());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPriority());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getWeight());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStratifyBestWaiting());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), fetchTime);

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), reportTime);

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), show_content_time);

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getSessionId());

            //是否使用本地策略
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.isUseLocalStg());

            if (!TextUtils.isEmpty(bean.getFetchLocalStgReason())) {
                //拉取本地策略的原因
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFetchLocalStgReason());
            }

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePlacementId());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCacheSourceId());

            if (bean.getCachePlacementEcpm() != -1) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePlacementEcpm());
            }

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePlacementPriority());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCurrentPlacementId());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCurrentSourceId());

            if (bean.getCurrentPlacementEcpm() != -1) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCurrentPlacementEcpm());
            }

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCurrentPlacementPriority());

            if (bean.getCacheTake() > 0L) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCacheTake());
            }

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getLimitType());

            if (!TextUtils.isEmpty(bean.getLimitStg())) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getLimitStg());
            }
            if (bean.getLimitAdId() != null && bean.getLimitAdId().size() > 0) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getLimitAdId());
            }
            if (bean.getLimitPlatform() != null && bean.getLimitPlatform().size() > 0) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getLimitPlatform());
            }

            if (!TextUtils.isEmpty(bean.getMSessionId())) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getMSessionId());
            }

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPreloadType());

            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.isPredict());
            if (!TextUtils.isEmpty(bean.getPredictEcpm())) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(bean.getPredictId())) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPredictId());
            }
            //是否自动化配置
            if (bean.getHasAutoConfig() != null) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getHasAutoConfig());
            }
            if (bean.getCachePrice() != null) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getConfigWtfFillCount());
            //是否自动化配置
            if (bean.getHasAutoConfig() != null) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getHasAutoConfig());
            }

            putLimitFields(data, bean);

            putEventData(data, bean);

            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256367972L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBean(AdStatisticsBean adStatisticsBean) {
        long start = System.currentTimeMillis();
        String json = JSON.toJSONString(adStatisticsBean, new AnnotatedFieldFilter(adStatisticsBean.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(json);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1699256367972L) {
            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


}
