package unnamed;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static void reportAdRequestResult(StatisticsAdBean statisticsAdBean, int isRequestSuccess) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdStatistics(statisticsAdBean, jsonObject);
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRequestTake());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), isRequestSuccess);
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportAdBasic(StatisticsAdBean statisticsAdBean) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putAdStatistics(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdExposure(StatisticsAdBean statisticsAdBean) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putAdStatistics(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdClick3(StatisticsAdBean statisticsAdBean) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putAdStatistics(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdSkip(StatisticsAdBean statisticsAdBean) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        putAdStatistics(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        JSONObject jsonObject = new JSONObject();
        try {
            putAdStatistics(statisticsAdBean, jsonObject);
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardCloseTake());
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdError(StatisticsAdBean statisticsAdBean, ErrorInfo errorInfo) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdStatistics(statisticsAdBean, jsonObject);
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), errorInfo.getCode());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), errorInfo.getMessage());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdReward2(StatisticsAdBean statisticsAdBean) {
        long startTimeMillis = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
            if (elapsedMillis > 1699256367972L) {
                System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            putAdStatistics(statisticsAdBean, jsonObject);
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());

            if (statisticsAdBean.getIsShowWithView() != null) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsShowWithView());
            }
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        if (elapsedMillis > 1699256367972L) {
            System.out.println(elapsedMillis + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

}
