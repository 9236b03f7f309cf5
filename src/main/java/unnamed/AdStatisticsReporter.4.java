package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.statistics.bean.AdReportBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import org.json.JSONException;
import org.json.JSONObject;

// Builds JSON payloads from ad statistics beans and hands them to the shared instance.
public class AdStatisticsReporter {
    public static void reportAdBean(StatisticsAdBean bean, boolean isSuccess, int failReason) {
        long start = System.currentTimeMillis();
        if(bean == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1699256367973L) {
                System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
            }
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})),
                    isSuccess
                    ? CipherUtil.decode((new byte[]{}),(new byte[]{}))
                    : CipherUtil.decode((new byte[]{}),(new byte[]{})));
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), String.valueOf(failReason));
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), bean.getSourceId());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), bean.getPlacementId());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), bean.getAdEcpm());
            if (!TextUtils.isEmpty(bean.getReqSessionId())) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), bean.getReqSessionId());
            } else if (!TextUtils.isEmpty(bean.getSessionId())) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), bean.getSessionId());
            } else {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), "");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        putEventData(event,bean);
        getInstance().uploadStatistics(CipherUtil.decode((new byte[]{}),(new byte[]{})), event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367973L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
    public static void sendEvent(String eventId,JSONObject event) {
        long start = System.currentTimeMillis();
        getInstance().recordStatistics(eventId, event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367972L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
    public static void reportAdInfo(String packageName, String versionName, String content, String cacheId) {
        long start = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), packageName);
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), versionName);
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), content);
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), cacheId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().recordStatistics(CipherUtil.decode((new byte[]{}),(new byte[]{})), event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367973L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
    public static void reportAdDetail(AdReportBean adBean) {
        long start = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            int adType = adBean.getAdType();
            boolean isFullScreen = adBean.getLoadMode() == 2;
            fillBeanFields(adBean, event);
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getPositionId());
            if (!isFullScreen) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getAdSource());
            }
            if (!isFullScreen && (adType == 2 || adType == 4)) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getTypeName(adBean.getStyleType()));
                if (!TextUtils.isEmpty(adBean.getTitle())) {
                    event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getTitle());
                }
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getImageCount());
                if (!TextUtils.isEmpty(adBean.getDescription())) {
                    event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getDescription());
                }
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getMaterialType());
            }
            if (!TextUtils.isEmpty(adBean.getExtraInfo())) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getExtraInfo());
            }
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adType);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        getInstance().recordStatistics(CipherUtil.decode((new byte[]{}),(new byte[]{})), event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367972L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
    public static void reportAdExtra(AdReportBean adBean) {
        long start = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getCategory());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getAction());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getLabel());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        getInstance().recordStatistics(CipherUtil.decode((new byte[]{}),(new byte[]{})), event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367972L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
    public static void reportAdSummary(AdReportBean adBean) {
        long start = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            fillBeanFields(adBean, event);
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getPageName());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getLoadStartTime());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getLoadEndTime());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getLoadCost());
            long adShowTimestamp = adBean.getShowTimestamp();
            if (adShowTimestamp > 0) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adShowTimestamp);
            }
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getAdSourceName());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getPlacementName());
            int adType = adBean.getShowType();
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getTypeName(adType));
            int index = adBean.getShowIndex();
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), index > 0 ? index : -1);
            AdLogger.d(CipherUtil.decode((new byte[]{}),(new byte[]{})), CipherUtil.decode((new byte[]{}),(new byte[]{})));
            AdLogger.d(CipherUtil.decode((new byte[]{}),(new byte[]{})), CipherUtil.decode((new byte[]{}),(new byte[]{})) + adShowTimestamp + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + adBean.getAdSourceName() + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + adBean.getPlacementName() + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + adType + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + CipherUtil.decode((new byte[]{}),(new byte[]{})) + index + CipherUtil.decode((new byte[]{}),(new byte[]{})));
            AdLogger.d(CipherUtil.decode((new byte[]{}),(new byte[]{})), CipherUtil.decode((new byte[]{}),(new byte[]{})));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        getInstance().recordStatistics(CipherUtil.decode((new byte[]{}),(new byte[]{})), event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367973L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
}
