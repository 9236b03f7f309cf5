package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {


    private static void putBidFields(final JSONObject jsonObject, final StatisticsAdBean statisticsAdBean, final boolean needAutoRatioWtfCount) throws JSONException {
        long beginTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(statisticsAdBean.getBidRange())) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidRange());
        }
        if (statisticsAdBean.getBidPrice() >= 0) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidPrice());
        }
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidLevel());
        if (!TextUtils.isEmpty(statisticsAdBean.getWtfRange())) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getWtfRange());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getWtfLevel());
        }
        if (!TextUtils.isEmpty(statisticsAdBean.getBidSourceId())) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidSourceId());
        }
        if (!TextUtils.isEmpty(statisticsAdBean.getAutoStrategyVersion())) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAutoStrategyVersion());
        }
        if (needAutoRatioWtfCount) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAutoConfigWtfCount());
        }
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAutoStrategyType());
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if (costTime > 1699256367972L) {
        	System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putEventData(final JSONObject jsonObject, final StatisticsAdBean statisticsAdBean) {
        long beginTime = System.currentTimeMillis();
        if (statisticsAdBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.mergeJson(statisticsAdBean.getEventDataJsonObject(), jsonObject);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if(costTime > 1699256367972L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdEvent(final StatisticsAdBean statisticsAdBean) {
        long beginTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getConfigValue());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getInstance().getReportParam());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if(costTime > 1699256367972L) {
        	System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void reportStatus(int action,String message) {
        long beginTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), action);
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), message);
            sendEvent(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if(costTime > 1699256367973L) {
            System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getDeviceId() {
        long beginTime = System.currentTimeMillis();
        String result = DeviceIdHelper.getDeviceId();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if(costTime > 1699256367972L) {
        	System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private Map<String, Object> buildDeviceInfo() {
    	long beginTime = System.currentTimeMillis();
        Map<String, Object> publicInfo = new HashMap<>();
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        String osversion = Build.VERSION.RELEASE;
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), (osversion == null ? CipherUtil.decode(new byte[]{}, new byte[]{}) : osversion));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), (osversion == null ? CipherUtil.decode(new byte[]{}, new byte[]{}) : osversion));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getOsInfo());
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getOsInfo());
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        String model = Build.MODEL;
        if(TextUtils.isEmpty(model)){
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        }else{
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), model.trim());
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            PackageInfo packageInfo = AdCoreConfig.getContext().getPackageManager().getPackageInfo(AdCoreConfig.getContext().getPackageName(), 0);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }
        DisplayMetrics dm = AdCoreConfig.getContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AdCoreConfig.getContext().getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int screenDirection = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                android.graphics.Point screenSize = new android.graphics.Point();
                display.getRealSize(screenSize);
                screenWidth = screenSize.x;
                screenHeight = screenSize.y;
            }
            publicInfo.put(CipherUtil.decode(new byte[]{9, 65, 81, 64, 85, 86, 92, 111, 79, 90, 73, 70, 90}, new byte[]{}), StatisticsDataAUtils.getScreenWidth(screenDirection, screenWidth, screenHeight));
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getScreenHeight(screenDirection, screenWidth, screenHeight));
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getScreenWidth(screenDirection, screenWidth, screenHeight));
            publicInfo.put(CipherUtil.decode(new byte[]{85, 95, 109, 65, 83, 65, 87, 85, 86, 108, 69, 87, 91, 85, 88, 71}, new byte[]{}), StatisticsDataAUtils.getScreenHeight(screenDirection, screenWidth, screenHeight));
        } catch (Exception e) {
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenWidth);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenHeight);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenWidth);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenHeight);
        }
        String advancedAdId = DeviceInfo.getAdvertisingId(AdCoreConfig.getContext());
        if (!TextUtils.isEmpty(advancedAdId)) {
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), advancedAdId);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), advancedAdId);
        }
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getAppParam());
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 24005);
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        Map<String, Object> deviceInfos = Collections.unmodifiableMap(publicInfo);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if(costTime > 1699256367973L) {
        	System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfos;
    }

}
