/*
 * Converts a bid-price string into an eCPM on this loader, reports which eCPM state the loader is
 * in, and passes bid figures on to outgoing ad requests and statistics. parseEcpm writes the
 * shared ecpm field, and getEcpmStatus later reads it, so a parse must come before a status query
 * for the status to reflect it. Subclasses supply the ad object through fetchAdObject.
 * setAdvertisersEvent then reads title, description and app details from that object by reflection
 * and copies them into the statistics bean.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 支持计算ecpm的广告加载器
 */
abstract class EcpmAdLoader extends AdLoader {
    /**
     * Sentinel stored when no price string was given.
     */
    private static final double noEcpm = -1;
    /**
     * Sentinel stored when the price string is not a number.
     */
    private static final double parseFailedEcpm = -2;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one, so this marker is
     * distinct from the -1 and -2 sentinels.
     */
    private static final double defaultEcpm = Double.MIN_VALUE;

    public EcpmAdLoader(Context mContext, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String logTag) {
        super(mContext, adSource, positionConfigItem, adListener, adWorkerParams, logTag);
    }

    /**
     * Holds defaultEcpm until parseEcpm runs; getEcpmStatus reads it to tell "never parsed" apart
     * from the other states.
     */
    private double ecpm = defaultEcpm;

    /**
     * Returns the same value it stores in the ecpm field, so callers can use the return value or
     * rely on the field.
     */
    final double parseEcpm(@Nullable String eCpmStr) {
        long startTime = System.currentTimeMillis();
        
        // Null and empty input both count as "no price", not as a parse failure, so they get -1
        // rather than -2.
        if (eCpmStr == null || eCpmStr.isEmpty()) {
            ecpm = noEcpm;
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1699256367801L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                
                return noEcpm;

            }
        }
        try {
            double eCpm = Double.parseDouble(eCpmStr);
            // The incoming figure is scaled down by 100, so "1500" becomes 15.0; buildEcpmParams
            // multiplies by 100 to go back the other way.
            ecpm = eCpm / 100;

        } catch (Exception e) {
            // Any parse exception, such as from "abc", leaves -2 in the field instead of the
            // previous value.
            ecpm = parseFailedEcpm;

        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return ecpm;

        }

    }

    /**
     * Chooses one of four status strings from the current ecpm field, so its answer depends on the
     * last parseEcpm call.
     */
    final String getEcpmStatus() {
        long startTime = System.currentTimeMillis();
        
        final String status;
        if (ecpm == noEcpm) {
            status = CipherUtil.decode(new byte[]{}, new byte[]{});
        } else if (ecpm == defaultEcpm) {
            // The never-parsed state is split further by the source-type-five flag.
            if (isSourceTypeFive()) {
                status = CipherUtil.decode(new byte[]{}, new byte[]{});
            } else {
                status = CipherUtil.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // Both successfully parsed prices and the parse-failed sentinel -2 land in this
            // branch.
            status = CipherUtil.decode(new byte[]{}, new byte[]{});
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return status;

        }

    }

    /**
     * The default returns null, which makes setAdvertisersEvent record every advertiser field as
     * null; subclasses return the SDK ad object to be inspected.
     */
    protected Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return null;

        }

    }

    /**
     * adObject must not be null, because getClass is called on it directly.
     */
    protected String dumpObject(Object adObject) {
        long startTime = System.currentTimeMillis();
        
        Class cls = adObject.getClass();

        StringBuilder builder = new StringBuilder();

        String lineSeparator = System.getProperty(CipherUtil.decode(new byte[]{}, new byte[]{}));

        builder.append(cls.getName() + CipherUtil.decode(new byte[]{}, new byte[]{})).append(lineSeparator);

        // Only fields declared on the runtime class are listed; inherited fields are left out.
        Field[] fields = cls.getDeclaredFields();

        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Makes private fields readable so their values can appear in the dump.
                field.setAccessible(true);

                builder.append("  ");

                builder.append(field.getName()).append(CipherUtil.decode(new byte[]{}, new byte[]{}));

                Object value = null;

                try {
                    // If access still fails, the value stays null and the line prints "null"
                    // rather than aborting the dump.
                    value = field.get(adObject);
                } catch (IllegalAccessException e) {
                }

                builder.append(value).append(lineSeparator);

            }
        }

        String log = builder.append(CipherUtil.decode(new byte[]{}, new byte[]{})).toString();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return log;

        }

    }

    /**
     * Always returns a builder; when the bid manager has no parameters, the builder is returned
     * with no custom entries.
     */
    protected RequestParameters.Builder buildRequestParameters() {
        long startTime = System.currentTimeMillis();
        
        RequestParameters.Builder mRequestParametersBuilder = new RequestParameters.Builder();
        // Parameters are looked up by position type and by whether this is source type five.
        ArrayMap<String, String> params = BidRecordManager.getInstance().getBaiduParams(positionType, isSourceTypeFive());
        Logger.verbose(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + positionType + CipherUtil.decode(new byte[]{}, new byte[]{}) + isSourceTypeFive() + CipherUtil.decode(new byte[]{}, new byte[]{}) + positionId + CipherUtil.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        if (params != null) {
            mRequestParametersBuilder.addCustExt(CipherUtil.decode(new byte[]{}, new byte[]{}), params.get(CipherUtil.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(CipherUtil.decode(new byte[]{}, new byte[]{}), params.get(CipherUtil.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(CipherUtil.decode(new byte[]{}, new byte[]{}), params.get(CipherUtil.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(CipherUtil.decode(new byte[]{}, new byte[]{}), params.get(CipherUtil.decode(new byte[]{}, new byte[]{})));

            // The whole parameter map's text is stored as the statistics request id, and only when
            // parameters exist.
            mStatisticsAdBean.setCsjRequestId(params.toString());
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return mRequestParametersBuilder;

        }

    }

    /**
     * Tells the base loader that this loader computes an eCPM.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return true;

        }

    }

    /**
     * 构造ecpm相关参数
     */
    protected HashMap<String, Object> buildEcpmParams(AdLoader adLoader) {
        // A null loader yields an empty map. Otherwise the map holds the loader's eCPM and a
        // numeric code for its source type.
        long startTime = System.currentTimeMillis();
        
        HashMap<String, Object> params = new HashMap<>();
        if (adLoader != null) {
            // Scales back up by 100 and truncates toward zero, so 12.345 becomes 1234.
            params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), (int) (adLoader.getEcpm() * 100));

            String sourceType = adLoader.getSource().getSourceType();
            // The first matching source type wins and sets a code of 1, 2, 3, 4, 5 or 9.
            if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 1);
            } else if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 2);
            } else if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 3);
            } else if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 4);
            } else if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 5);
            } else if (CipherUtil.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                // Any source type not matched above, including null, gets code 10.
                params.put(CipherUtil.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return params;

        }

    }

    /**
     * Compares the inherited property field with 5; both getEcpmStatus and buildRequestParameters
     * branch on this flag.
     */
    final boolean isSourceTypeFive() {
        long startTime = System.currentTimeMillis();
        
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
            return property == 5;

        }

    }

    /**
     * Nothing is reported when no listener is set.
     */
    protected void notifyShowFailed(int errCode, String errMsg) {
        long startTime = System.currentTimeMillis();
        
        if (adListener != null) {
            // Listeners that implement IAdListener2 receive the error code and message.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode, errMsg));
            } else {
                // Plain listeners get the no-argument callback, so the code and message are
                // dropped for them.
                adListener.onAdShowFailed();
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
        }

    }

    /**
     * Fills the statistics bean with advertiser details read from the ad object returned by
     * fetchAdObject.
     */
    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        
        Object advert = null;
        try {
            // A throw from the subclass is logged and treated as "no ad object", so this method
            // still completes.
            advert = fetchAdObject();
        } catch (Throwable throwable) {
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        String desc = null;
        String appName = null;
        String packageName = null;
        String developName = null;

        String title = null;

        // Values are read from named fields by reflection.
        if (advert != null) {
            ReflectUtils reflectUtils = ReflectUtils.reflect(advert);

            Object titleValue = reflectUtils.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
            Object descValue = reflectUtils.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
            Object appNameValue = reflectUtils.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
            Object packageNameValue = reflectUtils.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
            Object developNameValue = reflectUtils.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
            // This value is only written to the log and is not stored in the bean.
            Object ret3 = reflectUtils.field(CipherUtil.decode(new byte[]{}, new byte[]{})).get();
            // A value that is not a String leaves its variable null.
            if (titleValue instanceof String) {
                title = (String) titleValue;
            }
            if (descValue instanceof String) {
                desc = (String) descValue;
            }
            if (appNameValue instanceof String) {
                appName = (String) appNameValue;
            }
            if (packageNameValue instanceof String) {
                packageName = (String) packageNameValue;
            }
            if (developNameValue instanceof String) {
                developName = (String) developNameValue;
            }
            Logger.debug(AD_LOG_TAG, CipherUtil.decode(new byte[]{}, new byte[]{}) + title + CipherUtil.decode(new byte[]{}, new byte[]{}) + desc + CipherUtil.decode(new byte[]{}, new byte[]{}) + appName + CipherUtil.decode(new byte[]{}, new byte[]{}) + packageName + CipherUtil.decode(new byte[]{}, new byte[]{}) + developName + CipherUtil.decode(new byte[]{}, new byte[]{}) + ret3);
        }
        // The setters run even when no ad object was found, which overwrites earlier values in the
        // bean with null.
        mStatisticsAdBean.setAdAppName(appName);
        mStatisticsAdBean.setAdAppDeveloperName(developName);
        mStatisticsAdBean.setAdAppPackageName(packageName);
        mStatisticsAdBean.setAdDesc(desc);
        mStatisticsAdBean.setAdTitle(title);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1699256367801L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            
        }

    }

}
