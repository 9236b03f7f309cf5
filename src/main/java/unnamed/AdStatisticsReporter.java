/*
 * Turns ad lifecycle data into JSON events and stores them through AdController. Each public
 * static report method builds a payload from a StatisticsAdBean, AdReportBean or plain values.
 * Most ad lifecycle reporters start with putAdStatistics, which begins with fillAdInfo, then add
 * fields for their event and merge the bean's extra event data with putEventData before handing
 * the payload to the lazily created shared instance. That instance's uploadStatistics or
 * recordStatistics runs buildReport, which copies the device map gathered once at construction and
 * adds network, city and time before the event is saved; uploadStatistics also forwards two
 * selected event names to ThirdPartyStatistics. uploadAdResult decides whether a load result is
 * saved or only logged, using the static status-code table through matchesConfig. JSON errors are
 * caught and printed or dropped, so a failed put leaves a partial payload instead of an exception
 * for the caller.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.CipherUtil;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.AdReportBean;
import com.telmeno.core.adcore.ad.statistics.bean.AdStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.BaseStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.ShowStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据上报
 */
// Builds JSON payloads from ad statistics beans and hands them to the shared instance.
public class AdStatisticsReporter {
    /**
     * Holder for the single instance. INSTANCE is created when this nested class is first
     * initialized, which happens on the first getHeldInstance call. JVM class initialization runs
     * once and under a lock, so concurrent first callers all receive the same object without
     * explicit synchronization in this class.
     */
    private static class InstanceHolder {
        /**
         * Constructing the instance runs the commonParams initializer, so buildDeviceInfo executes
         * here, exactly once. AdCoreConfig.getContext() must return a usable context by the time
         * of the first report, because buildDeviceInfo calls methods on it without a null check.
         * An exception thrown during this construction fails class initialization, and later
         * getInstance calls then fail as well instead of retrying.
         */
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter getHeldInstance() {
            // The same timing wrapper appears in each method below. The elapsed milliseconds are
            // compared with 1699256367972, about 53.8 years, before anything is printed, and the
            // returned instance does not depend on the measurement.
            long startTimeMs = System.currentTimeMillis();
            AdStatisticsReporter result = INSTANCE;
            long costTime = System.currentTimeMillis() - startTimeMs;
            if(costTime>1699256367972L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Public and not final, so any caller can replace the tag. buildReport and uploadAdResult read
     * it at the moment they log, so a replacement affects only later log lines.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    //状态码映射
    private static final Map<Integer, String> configCache = new HashMap<Integer, String>();
    /**
     * Device and app properties gathered once, when the single instance is built. buildReport
     * copies these entries into every event. Values read at construction, including
     * AdCoreConfig.getAppParam(), the OAID and the screen size, keep the values they had then even
     * if their sources change later.
     */
    private final Map<String, Object> commonParams = buildDeviceInfo();

    static {
        // Status-code table read only by matchesConfig. Each code maps to a string of accepted
        // messages, and an empty string accepts any message. The map is filled here during class
        // initialization and is not written afterwards, so the later reads in matchesConfig run
        // against a map that no longer changes.
        configCache.put(310001,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        configCache.put(40021,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        configCache.put(40006,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        configCache.put(40004,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        configCache.put(40003,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        configCache.put(20001,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        configCache.put(6000,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        configCache.put(5004,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The literal empty string makes matchesConfig return true for code 200 whatever the
        // message is. Inside uploadAdResult, a 200 result therefore passes the table check and
        // continues to the upload path.
        configCache.put(200, "");
    }

    /**
     * Private accessor used by every static report method. The first call triggers holder
     * initialization and buildDeviceInfo, so the first report in the process also pays the cost of
     * collecting device information.
     */
    private static AdStatisticsReporter getInstance() {
        long startTimeMs = System.currentTimeMillis();
        AdStatisticsReporter result = AdStatisticsReporter.InstanceHolder.getHeldInstance();
        long costTime = System.currentTimeMillis() - startTimeMs;
        if(costTime>1699256367972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Assembles the stored event. It starts from a fresh copy of commonParams, then adds the
     * network type, the current city and a timestamp. It merges in the caller's event data and
     * finally writes the override flags. It runs for every saved event. Its JSONException
     * propagates to uploadStatistics or recordStatistics, which then drop the event without saving
     * it.
     */
    private JSONObject buildReport(String eventName, JSONObject event) throws JSONException {
        long startTimeMs = System.currentTimeMillis();
        // new JSONObject(Map) copies the entries into a new object. The per-event puts below
        // therefore never touch the unmodifiable shared map, and events built concurrently do not
        // see each other's fields.
        JSONObject properties = new JSONObject(commonParams);
        // The network type name is read for every event. The same string is written under the key
        // on this put and again further down, and it feeds the boolean comparison after the merge.
        // Because of that comparison, netStr must be non-null.
        final String netStr = NetworkTypeHelper.getNetworkTypeName(AdCoreConfig.getContext());
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), netStr);
        //其他属性
        WxUserLoginResult loginResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        // A null city passed to org.json's put removes the mapping, so events from users without
        // login info simply lack the city key.
        String currentCity = loginResult != null ? loginResult.getCurrentCity() : null;
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), currentCity);
        // Timestamp.toString renders the current time in the JVM's default time zone as yyyy-mm-dd
        // hh:mm:ss.fffffffff, with trailing zero fractional digits trimmed. The value is rebuilt
        // for each event, unlike the device fields in commonParams.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        //event里传递的额外属性，每次上报一个事件的时候都可能有不同的附带参数
        StatisticsDataAUtils.mergeJson(event, properties);
        // These three puts come after mergeJson. If the merge placed same-named entries in
        // properties, these values replace them. Moving the puts above the merge would let caller
        // data decide these fields instead.
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), netStr.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), netStr);

        // A constant true flag is added to every stored event, whatever the caller sent.
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        // The debug branch only produces log output. The returned properties are the same whether
        // or not it runs.
        if(AdCoreConfig.isDebug()){
            JSONObject log = new JSONObject();
            // The test is made on eventName, so the event name chosen by the caller decides which
            // form appears in the debug log. Raw-form entries show only the caller's event and
            // lack the common device, network and time fields.
            if(eventName.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                //带该前缀的事件直接记录原始数据
                log.put(eventName,event);
            }else {
                log.put(eventName,properties);
            }
            AdLogger.debug(logTag, JsonUtils.formatJson(log.toString()));
        }
        long costTime = System.currentTimeMillis() - startTimeMs;
        if(costTime>1699256367972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same object goes to AdController.saveEvent and, for the selected events, to
        // ThirdPartyStatistics.
        return properties;
    }

    /**
     * Shared body for most ad lifecycle events. It calls fillAdInfo first, then adds identifiers,
     * strategy, ecpm, style, session, SDK version, fill, share and predict fields. Optional fields
     * use sentinels, where an empty string, null or -1 means leave the key out. JSONException is
     * caught here, so callers' own try blocks only guard the puts they add afterwards.
     */
    private static void putAdStatistics(StatisticsAdBean adBean, JSONObject jsonObject) {
        long start_t = System.currentTimeMillis();

        // fillAdInfo has its own try/catch, so a failure inside it does not prevent the puts below
        // from running.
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
            // Only the exact value -1L means no waiting value. For example, 300 is written and -1
            // omits the key, but any other negative number would still be written.
            long stratifyBestWaiting = adBean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1L) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), stratifyBestWaiting);
            }
            // Each of the following optional strings is written only when TextUtils.isEmpty is
            // false, so both null and "" leave their key out of the payload.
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
            // This getter returns an object, so the test is for null rather than emptiness. A zero
            // value is still reported.
            if (adBean.getPromotionPrdEcpm() != null) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPromotionPrdEcpm());
            }
            // Ecpm, revealed ecpm and ad type are written unconditionally, so zero values are
            // reported as zero instead of being omitted.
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
            // Both session ids are always written. If either is null, org.json removes that key
            // instead of storing null.
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getReqSessionId());
            // The single-ad open-share flag is always reported. It is separate from the bean's
            // general open-share flag written further down.
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getSourceSessionId());
            }
            // The version code is written only when the version name is non-empty. A bean that has
            // a code but no name therefore reports neither of them.
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionCode());
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getAdSdkVersionName());
            }
            // Fill type depends on fill adpos: the two are written together or not at all.
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getFillType());
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getFillAdpos());
            }
            // The bean's own open-share flag is always reported. The share value comes from
            // LoaderConfig and is added only when LoaderConfig reports sharing as enabled and its
            // value is non-null. For example, enabled with 0.3 adds 0.3, while enabled with null
            // or disabled adds nothing.
            final boolean openShare = LoaderConfig.isShareEnabled();
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.isOpenShare());
            if (openShare) {
                Double shareValue = LoaderConfig.getShareValue();
                if (shareValue != null) {
                    // doubleValue unboxes to a primitive. A NaN or infinite value makes org.json
                    // throw, which skips the predict fields after it and lands in the catch below.
                    jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), shareValue.doubleValue());
                }
            }
            // The predict flag is always written, while the predicted ecpm and predict id follow
            // only when they are non-empty strings.
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }
        } catch (JSONException e) {
            // The exception is printed and swallowed. The caller still receives the partly filled
            // object and goes on to add its own fields and upload it.
            e.printStackTrace();
        }

        // elapsed time is printed only above a threshold that is never reached in practice
        long consume = System.currentTimeMillis() - start_t;
        if (consume > 1699256367972L) {
            System.out.println(consume + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies limit settings from a position config onto the bean, so putLimitFields and
     * reportAdStatistics can report them later. Limit type becomes 7 when a limit strategy is
     * present and 0 otherwise; for example "s1" gives 7 plus the strategy, and "" gives 0 with the
     * bean's strategy untouched. positionConfigBean must be non-null, because it is read without a
     * check.
     */
    public static void applyLimitConfig(StatisticsAdBean adBean, PositionConfigBean positionConfigBean) {
        long start_t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            Logger.info(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    CipherUtil.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getLimitStg());
            adBean.setLimitStg(positionConfigBean.getLimitStg());
            // The pairing of 7 with a present strategy and 0 with none is what reportAdStatistics
            // later writes as the limit type.
            adBean.setLimitType(7);
        } else {
            adBean.setLimitType(0);
        }
        // Lists are copied only when non-empty. A config with an empty or null list therefore
        // leaves any list the bean already held in place, instead of clearing it.
        if (positionConfigBean.getLimitAdId() != null && positionConfigBean.getLimitAdId().size() > 0) {
            // The fastjson serialization of the list is done only for this debug log. The bean
            // receives the list object itself.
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

    /**
     * Writes limit fields using the same non-empty tests that applyLimitConfig applies. The
     * payload therefore reflects whatever limits the bean carries. The limit type is not written
     * here; reportAdStatistics writes it separately.
     */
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

    /**
     * Adds bid and auto-strategy data. The flag controls the auto-config wtf count:
     * reportAdImpression and reportAdStatistics pass true, and uploadAdResult passes false.
     * JSONException propagates to the caller's try block, so a failure here also skips the
     * caller's later steps inside that block.
     */
    private static void putBidFields(final JSONObject jsonObject, final StatisticsAdBean statisticsAdBean, final boolean needAutoRatioWtfCount) throws JSONException {
        long beginTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(statisticsAdBean.getBidRange())) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidRange());
        }
        // The bid price is written only when it is zero or more. For example, -1 omits the key and
        // 0 is reported.
        if (statisticsAdBean.getBidPrice() >= 0) {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidPrice());
        }
        // Bid level and auto strategy type are written unconditionally. The wtf range and bid
        // source id are optional.
        jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getBidLevel());
        // The wtf level is tied to its range: an empty range omits both, even if a level is set.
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

    /**
     * Merges the bean's extra event JSON into the payload when the bean has one. The argument
     * order matches buildReport's merge of the event into properties. Callers mostly invoke it
     * after their fixed fields, so any overlap is settled by mergeJson with those fields already
     * present.
     */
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

    /**
     * Builds a small event from the ad position id, the session id, the loader config value and
     * the app param, then adds the bean's extra event data. There is no null check, so a null bean
     * throws NullPointerException at the first getter, outside the JSONException catch.
     */
    public static void reportAdEvent(final StatisticsAdBean statisticsAdBean) {
        long beginTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdPosId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getSessionId());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getConfigValue());
            jsonObject.put(CipherUtil.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getAppParam());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(jsonObject, statisticsAdBean);
        // Goes through uploadStatistics, so this event is saved and can also be forwarded to
        // third-party statistics if its name is one of the two selected names.
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if(costTime > 1699256367972L) {
        	System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Reports an action code and a message. sendEvent sits inside the try, so if either put
     * throws, nothing is sent and nothing is logged because the catch is empty. The event goes
     * through recordStatistics and is never forwarded to third-party statistics.
     */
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

    /**
     * Delegates to DeviceIdHelper on every call. No value is cached in this class.
     */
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

    /** A fresh id for one bid request or impression. */
    public static String createRequestId() {
        // UUID.randomUUID produces a random version-4 UUID rendered as 36 characters in 8-4-4-4-12
        // hex groups. Ids therefore do not depend on time, device or call order.
        return UUID.randomUUID().toString();
    }

    /**
     * Called once from the commonParams initializer. Collects OS version and info, brand, model,
     * app version, screen size, OAID, app param and fixed values into a map, and returns it as an
     * unmodifiable view. Several values are put twice, once under each of two decoded keys.
     * Failures in the package lookup or the screen query lead to missing or fallback values
     * instead of exceptions, but the DisplayMetrics read further down sits outside any try.
     */
    private Map<String, Object> buildDeviceInfo() {
    	long beginTime = System.currentTimeMillis();
        Map<String, Object> publicInfo = new HashMap<>();
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        String osversion = Build.VERSION.RELEASE;
        // A null release string is replaced by a decoded default, so both version keys always hold
        // a string.
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), (osversion == null ? CipherUtil.decode(new byte[]{}, new byte[]{}) : osversion));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), (osversion == null ? CipherUtil.decode(new byte[]{}, new byte[]{}) : osversion));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getOsInfo());
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), StatisticsDataAUtils.getOsInfo());
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        String model = Build.MODEL;
        // TextUtils.isEmpty covers null and "". Otherwise the model is trimmed, so " ABC-1 "
        // becomes "ABC-1". A model made only of spaces is non-empty, so it ends up as "" rather
        // than the default.
        if(TextUtils.isEmpty(model)){
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        }else{
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), model.trim());
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            // Flag 0 requests no extra package details. Any exception from the lookup is ignored,
            // and the version keys are then absent from every event.
            PackageInfo packageInfo = AdCoreConfig.getContext().getPackageManager().getPackageInfo(AdCoreConfig.getContext().getPackageName(), 0);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }
        // The DisplayMetrics sizes are both the starting values and the fallback. They can be
        // smaller than the physical screen because system decoration may be excluded; getRealSize
        // below replaces them when it is available.
        DisplayMetrics dm = AdCoreConfig.getContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        try {
            // A null or wrong-type result from getSystemService throws inside this try and sends
            // control to the fallback puts.
            WindowManager windowManager = (WindowManager) AdCoreConfig.getContext().getSystemService(CipherUtil.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            // The rotation is read before the sizes and passed, together with width and height, to
            // the StatisticsDataAUtils helpers that pick the reported width and height.
            int screenDirection = display.getRotation();
            // getRealSize exists from API 17 onward. On older releases the DisplayMetrics sizes
            // remain in use.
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
            // The fallback writes width and height as they stood at the failure point, without the
            // rotation helpers. That is the metric sizes, or the real size if the failure came
            // after getRealSize.
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenWidth);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenHeight);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenWidth);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), screenHeight);
        }
        // The OAID comes from AdCoreConfig's params. If it is empty at construction, both of its
        // keys are left out for the life of the instance.
        String advancedAdId = AdCoreConfig.getParams().getOaid();
        if (!TextUtils.isEmpty(advancedAdId)) {
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), advancedAdId);
            publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), advancedAdId);
        }
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), AdCoreConfig.getAppParam());
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 24005);
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        publicInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), CipherUtil.decode(new byte[]{}, new byte[]{}));
        // Only this wrapper escapes the method and publicInfo is not referenced anywhere else, so
        // the shared device map cannot change after construction.
        Map<String, Object> deviceInfos = Collections.unmodifiableMap(publicInfo);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - beginTime;
        if(costTime > 1699256367973L) {
        	System.out.println(costTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfos;
    }

    /**
     * Reports a success or failure outcome for a bean; a null bean returns at once. The result
     * value is chosen by isSuccess, and failReason is always written as a string, for example 0
     * becomes "0", even on success. The session key prefers the request session id, then the
     * session id, and otherwise uses "".
     */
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
            // Fallback example: a request session id of "" with session id "s1" gives "s1". When
            // both are empty the literal "" is written, so the key is present in every payload
            // this method builds.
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
        // This call sits outside the try, so the extra event data is merged even if one of the
        // puts above failed.
        putEventData(event,bean);
        getInstance().uploadStatistics(CipherUtil.decode((new byte[]{}),(new byte[]{})), event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367973L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
    /**
     * Public entry that stores a caller-built event through recordStatistics. The event is saved
     * but is never forwarded to third-party statistics.
     */
    public static void sendEvent(String eventId,JSONObject event) {
        long start = System.currentTimeMillis();
        getInstance().recordStatistics(eventId, event);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1699256367972L) {
            System.out.println((duration + CipherUtil.decode((new byte[]{}),(new byte[]{}))));
        }
    }
    /**
     * Stores four caller strings as one event. A null argument removes its key, because org.json's
     * put with a null value removes the mapping.
     */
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
    /**
     * Reports detail fields for an AdReportBean, starting with fillBeanFields. adBean must be
     * non-null, since there is no check and only JSONException is caught. Which style fields
     * appear depends on the load mode and the ad type.
     */
    public static void reportAdDetail(AdReportBean adBean) {
        long start = System.currentTimeMillis();
        JSONObject event = new JSONObject();
        try {
            int adType = adBean.getAdType();
            // A load mode of 2 is treated as full screen here. For full-screen reports both the ad
            // source and the material fields are skipped.
            boolean isFullScreen = adBean.getLoadMode() == 2;
            fillBeanFields(adBean, event);
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getPositionId());
            if (!isFullScreen) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getAdSource());
            }
            // Example: load mode 1 with ad type 4 writes the style name, image count, material
            // type and any non-empty title or description. Load mode 2 with ad type 4, or load
            // mode 1 with ad type 3, writes none of them.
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
            // The extra info and the ad type follow the branches, so they are reported in every
            // mode.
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
    /**
     * Stores category, action and label from the bean as one recorded event. A null value removes
     * its key.
     */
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
    /**
     * Reports load timing and show context for an AdReportBean, starting from fillBeanFields. The
     * show timestamp is optional, and a non-positive show index is normalized. Events go through
     * recordStatistics, so they are never forwarded to third-party statistics.
     */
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
            // Only positive show timestamps are written; 0 or a negative value omits the key. The
            // debug log below still prints the raw value.
            if (adShowTimestamp > 0) {
                event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adShowTimestamp);
            }
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getAdSourceName());
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getPlacementName());
            int adType = adBean.getShowType();
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), adBean.getTypeName(adType));
            int index = adBean.getShowIndex();
            // A show index of 0 or less is reported as -1. For example, 0 gives -1 and 3 gives 3.
            event.put(CipherUtil.decode((new byte[]{}),(new byte[]{})), index > 0 ? index : -1);
            // The three log calls build their messages by concatenation before AdLogger is called,
            // so this string work runs on every summary report.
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

    /**
     * Stores a caller-supplied type and data string as one recorded event, with no bean fields and
     * no third-party forwarding.
     */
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

    /**
     * Reports request timing for a bean: putAdStatistics, the start, finish and duration values,
     * then the extra event data. A null bean returns without reporting anything.
     */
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
            // The upload call is inside the try, so a JSONException from one of the timing puts
            // skips the upload. putAdStatistics and putEventData catch their own errors and do not
            // cause this.
            getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), statisticsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long span = System.currentTimeMillis() - start;
        if(span > 1699256367972L){
            System.out.println(span + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a show attempt with its error code, which is always written. An optional error
     * message and type follow, then cache-pool, impression, request-time and impression-count
     * fields.
     */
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
            // The cache-pool description is added only when non-empty.
            if(!TextUtils.isEmpty(bean.getCachePoolStrWhenAdShow())){
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePoolStrWhenAdShow());
            }
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getImpressionType());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}),bean.getImpressionOrder());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            // The ad-pool position id is tested for null rather than emptiness, so an empty string
            // is still reported.
            if(bean.getAdpoolAdposId() != null){
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdpoolAdposId());
            }
            // -1.0 is the sentinel for no cached ecpm. The exact double comparison means any other
            // value, including other negatives, is written.
            if(bean.getAdPoolCachePlacementEcpm() != -1.0){
                statisticsObj.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            // Today's and total impression counts are always written, whatever the outcome
            // described by errorCode.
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

    /**
     * Reports a reward event with the unit request count and type, the request times and the
     * reward duration. A null bean returns without reporting.
     */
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

    /**
     * Reports a click with unit request data, request times, an optional ad-pool position id, the
     * click duration and the install flag. The click-same flag is added only when its object is
     * non-null.
     */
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

    /**
     * Reports a close event with the unit request data, the request times and the close duration.
     * The click-same flag is added only when non-null, the same test reportAdClick uses.
     */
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

    /**
     * Writes the position and context fields that begin every ad payload. It is called by
     * putAdStatistics and directly by reportAdStatistics and the strategy reporters. When a
     * virtual position is set, its id and name are written in place of the real ones. User IP and
     * city are added only when both the user service and its login result are non-null.
     * JSONException is caught here.
     */
    private static void fillAdInfo(StatisticsAdBean bean, JSONObject params) {
        long startRecord = System.currentTimeMillis();
        try {
            params.put(CipherUtil.decrypt(new byte[]{},new byte[]{}), bean.getPositionId());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPosId());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPosDbId());
            String vAdPosId = bean.getvAdPosId();
            // Example: an empty virtual id writes the real position id and name under this pair of
            // keys. A virtual id such as "v9" writes "v9" and the virtual name instead.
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
            // The loader param and the app param are read on every call here, unlike the copy of
            // the app param frozen in commonParams.
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), LoaderConfig.getInstance().getLoaderParam());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), AdCoreConfig.getAppParam());
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getLoadMode());
            if (!TextUtils.isEmpty(bean.getCsjRequestId())) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(bean.getPlacementRequestId())) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getPlacementRequestId());
            }
            // Both the service and the login result are null-checked, so users without login info
            // get no IP or city keys from this method.
            IUserService userService = ServiceLocator.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                if (wxUserInfo != null) {
                    String ip = wxUserInfo.getCurrentIp();
                    String city = wxUserInfo.getCurrentCity();
                    // A null IP or city removes its key, because org.json's put with a null value
                    // removes the mapping.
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



    /**
     * Reports an impression with its result code and message, impression and timing details,
     * local-strategy data, optional recorder extras, view and resource flags, device secure-flag
     * and VPN states, and the cache price. It then adds the extra event data and the bid fields. A
     * null bean returns early; a null recorder only skips the recorder extras.
     */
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
            // The message is written unconditionally, so a null message removes the key instead of
            // storing null.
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
            // The same -1 no-value sentinel as in reportAdShow, so any other cached ecpm is
            // written.
            if (bean.getAdPoolCachePlacementEcpm() != -1) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getAdPoolCachePlacementEcpm());
            }
            long adImpressingTake = bean.getAdImpressingTake();
            // Only a positive impressing duration is written; 0 omits the key.
            if (adImpressingTake > 0) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), adImpressingTake);
            }
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.isUseLocalStg());
            if (!TextUtils.isEmpty(bean.getFetchLocalStgReason())) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getFetchLocalStgReason());
            }
            // The recorder is optional. When it is null, both of its fields are skipped without
            // affecting the rest of the payload.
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

            // The secure-flag states and the VPN state are read when each impression is reported,
            // not taken from the device map in commonParams.
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.isSecureFlagOn(AdCoreConfig.getContext()));
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), DeviceInfo.isSecureFlagSet(AdCoreConfig.getContext()));
            params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), NetworkUtils.isVpnActive());


            if (bean.getCachePrice() != null) {
                params.put(CipherUtil.decrypt(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            putEventData(params, bean);
            // putBidFields runs after putEventData here, which is the reverse of the other
            // reporters. Bid fields written after the merge replace any same-named keys that the
            // extra event data supplied.
            putBidFields(params, bean, true);
            // The event name depends on whether code is exactly 200: 200 selects one name and
            // every other code selects the other. The payload is identical in both cases.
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


    /**
     * Reports a click with unit request data, request times, an optional ad-pool position id, the
     * click duration and the install flag. Unlike reportAdClick, it never adds the click-same
     * flag.
     */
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

    /**
     * Reports the outcome of a request. The integer flag is written exactly as passed, together
     * with the request times and duration. A null bean returns without reporting.
     */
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


    /**
     * Reports only the common ad fields and the extra event data. No try block is needed because
     * putAdStatistics and putEventData catch JSONException themselves. reportAdExposure,
     * reportAdClick3 and reportAdSkip share this body and differ only in the event name passed to
     * uploadStatistics.
     */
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

    /**
     * Same body as reportAdBasic: common fields plus extra event data, reported under its own
     * event name, with an early return on a null bean.
     */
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

    /**
     * Same body as reportAdBasic, reported under its own event name. Unlike reportAdClick and
     * reportAdClick2, it adds no request-time, duration or install fields.
     */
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

    /**
     * Same body as reportAdBasic, reported under its own event name, with an early return on a
     * null bean.
     */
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

    /**
     * Reports the closing of a reward ad with the unit request data, the request times and the
     * reward-close duration. A null bean returns without reporting.
     */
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

    /**
     * Reports an error with its code and message, plus the request times and a duration from the
     * bean. errorInfo is not null-checked, so a null value throws NullPointerException out of this
     * method; only JSONException is caught.
     */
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

    /**
     * Like reportAdReward, with the show-with-view flag added when its object is non-null.
     */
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

    /**
     * Reports a request with its result code. A null bean logs a warning and returns. The code is
     * written as a string, for example 200 becomes "200", whereas uploadAdResult writes its code
     * as an integer.
     */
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

    /**
     * Decides whether a load result is saved or only logged. If the bean is not marked for
     * source-request upload, the payload is only logged, and only when logging is enabled. If it
     * is marked and the strategy type equals one of two decoded values, matchesConfig filters the
     * result unless the priority equals a decoded constant. Every other marked bean is uploaded.
     * getStgType() must be non-null on marked beans because equals is called on it.
     */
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
        // Log-only branch: nothing is saved. The payload is built only when logging is enabled,
        // then wrapped in an outer object holding a decoded label and the data, and printed as
        // formatted JSON.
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
                    // The two S2S durations are written only when positive; 0 omits them, in this
                    // branch and in the two later copies.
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
                // Example for a matching strategy type with a different priority: code 200 finds
                // "" in configCache, matches and falls through to the upload. A code missing from
                // configCache does not match, so the payload is only logged and the method
                // returns.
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
                // The priority test puts the decoded constant on the left, so a null priority does
                // not throw. When the priority matches, the code table is skipped and control
                // continues to the upload after this log line.
                AdLogger.info(logTag, com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Upload path. It is reached when the bean is marked for upload and either its strategy
        // type is not one of the two filtered values, the code matched the table, or the priority
        // matched the constant.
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
            // The cache price, bid type and bid fields appear only in the uploaded form, not in
            // the log-only payloads above.
            if (bean.getCachePrice() != null) {
                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            if (!TextUtils.isEmpty(bean.getBidType())) {
                data.put(com.syvetor.vipgift.CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getBidType());
            }
            // false leaves out the auto-config wtf count, which the impression and statistics
            // reports include.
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
        // The lambda captures the bean reference rather than its values. If the task runs later,
        // changes the caller makes to the bean after this call can appear in the reported payload.
        ThreadHandlers.dispatchNow(() -> {
            long begin_cipher_util1 = System.currentTimeMillis();
            // The same decision logic runs inside the task, so a result that uploadAdResult would
            // only log is still just logged here.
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

    /**
     * 是否属于配置的range：配置为空时全部匹配，否则与配置值或其分隔后的任一项相等即匹配
     */
    private static boolean matchesConfig(int type, String range) {
        // Worked cases: a code absent from configCache returns false; a present code with an empty
        // value returns true for any message; a value without the decoded separator must equal the
        // message exactly; a value with the separator is split and returns true when any item
        // equals the message. A null message fails every equality test.
        long start = System.currentTimeMillis();
        if (configCache.containsKey(type)) {
            String value = configCache.get(type);
            if (!TextUtils.isEmpty(value)) {
                if (value != null) {
                    // If the value does not contain the separator, a single equals decides the
                    // result. For example, a stored "timeout" matches only a message of exactly
                    // "timeout".
                    if (!value.contains(CipherUtil.decode(new byte[]{}, new byte[]{}))) {
                        boolean equal = value.equals(range);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1699256367972L) {
                            System.out.println(cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
                        }
                        return equal;
                    }
                    // String.split treats its argument as a regular expression, so the decoded
                    // separator is interpreted as a pattern. If no item matches, control falls
                    // through to the final false.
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
        // Builds the statistics event for a bean using fillAdInfo rather than putAdStatistics,
        // followed by the bid fields with the wtf count. It adds strategy, fill, ecpm, request,
        // timing, cache, current-placement, limit, preload, predict and auto-config fields, then
        // the extra event data. The three times come from the caller, not the bean. bean must be
        // non-null.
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

            // Written even when it is -1, unlike putAdStatistics, which omits -1 for the same
            // value.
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

            // -1 is the no-value sentinel for both the cached and the current placement ecpm.
            // Their ids and priorities are written unconditionally.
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

            // The cache duration is written only when it is above 0L.
            if (bean.getCacheTake() > 0L) {
                data.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getCacheTake());
            }

            // The limit type is always written: 7 or 0 when applyLimitConfig ran, otherwise
            // whatever value the bean holds.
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

            // The extra session id is added only when non-empty, while the preload type and
            // predict flag that follow are always written.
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

    /**
     * Serializes the bean with fastjson, using an AnnotatedFieldFilter built from the bean's
     * runtime class and no extra serializer features, then parses the string into an org.json
     * object for upload. A parse failure is printed and nothing is uploaded. A null bean throws at
     * getClass.
     */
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

    /**
     * Writes the common fields of an AdReportBean report, used first by reportAdDetail and
     * reportAdSummary. JSONException propagates to those callers, which then skip their remaining
     * puts but still record the event.
     */
    private static void fillBeanFields(BaseStatisticsBean bean, JSONObject json) throws JSONException {
        long __start = System.currentTimeMillis();
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdType());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdSource());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdPlatform());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getRequestId());
        json.put(CipherUtil.decode(new byte[]{}, new byte[]{}), bean.getAdPosition());
        // Example: an empty bid id writes the ad type and platform under this branch's keys. A bid
        // id such as "b1" writes that id and the bid price instead.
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

    
    /**
     * Reports a strategy result with position info, strategy id and name, config result code and
     * message, the ad error, request timing, the session id, the auto-strategy fields and the
     * limit fields.
     */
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
        // putEventData and the upload sit outside the try, so the event is still reported after a
        // failed put, containing the fields written before the failure.
        putEventData(jsonObject, strategyAdBean);
        getInstance().uploadStatistics(CipherUtil.decode(new byte[]{}, new byte[]{}), jsonObject);
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367972L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Reports the start of a strategy with position info, strategy type, id and name, crowd and
     * module fields, the config result, request timing, the session id and the limit fields. Like
     * reportStrategyResult, it reports even after a failed put.
     */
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

    
    /**
     * Builds the full event through buildReport and saves it with AdController. Two decoded event
     * names are also forwarded to ThirdPartyStatistics. The static ad lifecycle reporters and
     * reportBean use this path.
     */
    public void uploadStatistics(String eventname, JSONObject jsonObject){
        long __start = System.currentTimeMillis();
        try {
            // If buildReport throws JSONException, control skips both the save and the forwarding,
            // and the empty catch drops the event without any log.
            JSONObject info = buildReport(eventname, jsonObject);

            // AdController is looked up with AdCoreConfig's context on every call. The saved
            // object already includes the common device fields and the network, city and time
            // values.
            AdController.getInstance(AdCoreConfig.getContext()).saveEvent(eventname, info);
            
            // Selected events are also forwarded to third-party statistics
            if(eventname.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))
                    || eventname.equals(CipherUtil.decode(new byte[]{}, new byte[]{}))){
                // The forwarded object is the same one that was just saved, not a copy.
                ThirdPartyStatistics.getInstance().execUpload(AdCoreConfig.getContext(), eventname, info);
            }
        } catch (JSONException e) {
        }
        long __cost = System.currentTimeMillis() - __start;
        if(__cost > 1699256367973L){
            System.out.println(__cost + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Same as uploadStatistics without the third-party forwarding. It is used by sendEvent,
     * reportAdInfo, reportAdDetail, reportAdExtra, reportAdSummary and reportCustomEvent. A
     * JSONException from buildReport drops the event silently.
     */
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

    
    /**
     * Private, so the only instance is the one InstanceHolder creates; external code reaches it
     * through the static methods.
     */
    private AdStatisticsReporter() {}
}
