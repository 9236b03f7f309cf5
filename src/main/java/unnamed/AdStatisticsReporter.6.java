package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.ShowStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {


    private static void fillAdInfo(StatisticsAdBean bean, JSONObject params) {
        long startRecord = System.currentTimeMillis();
        try {
            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getPositionId());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPosId());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPosDbId());
            String vAdPosId = bean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPosId());
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPosName());
            } else {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), vAdPosId);
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getvAdPosName());
            }

            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPosName());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionType());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPositionTypeName());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getShowLimit());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getEcpmLimit());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getLoaderParam());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), AdCoreConfig.getInstance().getReportParam());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getLoadMode());
            if (!TextUtils.isEmpty(bean.getCsjRequestId())) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getPlacementRequestId());
            }
            IUserService userService = ServiceLocator.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String ip = wxUserInfo.getCurrentIp();
                    String city = wxUserInfo.getCurrentCity();
                    params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), ip);
                    params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), city);
                }
            }
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endRecord = System.currentTimeMillis() - startRecord;
        if (endRecord > 1699256367972L) {
            System.out.println(endRecord + CipherUtil.decrypt(new byte[]{},new byte[]{}));
        }
    }



    public static void reportAdImpression(StatisticsAdBean bean, ShowStatisticsBean recorder, int code, String msg) {
        long startRecord = System.currentTimeMillis();
        if (bean == null) {
            long endRecord = System.currentTimeMillis() - startRecord;
            if (endRecord > 1699256367972L) {
                System.out.println(endRecord + CipherUtil.decrypt(new byte[]{},new byte[]{}));
            }
            return;
        }

        JSONObject params = new JSONObject();
        try {
            putAdStatistics(bean, params);

            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), code);
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getImpressionType());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getImpressionOrder());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdImpressionTake());
            if (bean.getAdPoolCachePlacementEcpm() != -1) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            long adImpressingTake = bean.getAdImpressingTake();
            if (adImpressingTake > 0) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), adImpressingTake);
            }
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.isUseLocalStg());
            if (!TextUtils.isEmpty(bean.getFetchLocalStgReason())) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getFetchLocalStgReason());
            }
            if (recorder != null) {
                if (!TextUtils.isEmpty(recorder.getExtraInfo())) {
                    params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), recorder.getExtraInfo());
                }
                if (recorder.getExtraFlag() != null) {
                    params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), recorder.getExtraFlag());
                }
            }


            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getTodayImpTimes());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getTotalImpTimes());

            if (bean.getIsShowWithView() != null) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getIsShowWithView());
            }
            if (bean.getIsSameResource() != null) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getIsSameResource());
            }

            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.getPrimaryInfo(AdCoreConfig.getContext()));
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.getSecondaryInfo(AdCoreConfig.getContext()));
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), NetworkUtils2.getNetworkState());


            if (bean.getCachePrice() != null) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            putEventData(params, bean);
            putBidFields(params, bean, true);
            if (code == 200) {
                getInstance().uploadStatistics(CipherUtil.decrypt(new byte[]{}, new byte[]{}), params);
            } else {
                getInstance().uploadStatistics(CipherUtil.decrypt(new byte[]{}, new byte[]{}), params);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endRecord = System.currentTimeMillis() - startRecord;
        if (endRecord > 1699256367972L) {
            System.out.println(endRecord + CipherUtil.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportAdClick2(StatisticsAdBean bean) {
        long startRecord = System.currentTimeMillis();
        if (bean == null) {
            long endRecord = System.currentTimeMillis() - startRecord;
            if (endRecord > 1699256367972L) {
                System.out.println(endRecord + CipherUtil.decrypt(new byte[]{},new byte[]{}));
            }
            return;
        }

        JSONObject params = new JSONObject();
        try {
            putAdStatistics(bean, params);

            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getUnitRequestNum());
            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getUnitRequestType());
            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getStartRequestTime());
            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getFinishRequestTime());
            if (bean.getAdpoolAdposId() != null) {
                params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getAdpoolAdposId());
            }

            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getAdClickTake());
            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.isInstall());
            putEventData(params, bean);

            getInstance().uploadStatistics(CipherUtil.decrypt(new byte[]{},new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endRecord = System.currentTimeMillis() - startRecord;
        if (endRecord > 1699256367972L) {
            System.out.println(endRecord + CipherUtil.decrypt(new byte[]{},new byte[]{}));
        }
    }

}
