package unnamed;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {
    private static class InstanceHolder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter getHeldInstance() {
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

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    //状态码映射
    private static final Map<Integer, String> configCache = new HashMap<Integer, String>();
    private final Map<String, Object> commonParams = buildDeviceInfo();

    static {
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
        configCache.put(200, "");
    }

    private static AdStatisticsReporter getInstance() {
        long startTimeMs = System.currentTimeMillis();
        AdStatisticsReporter result = AdStatisticsReporter.InstanceHolder.getHeldInstance();
        long costTime = System.currentTimeMillis() - startTimeMs;
        if(costTime>1699256367972L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    private JSONObject buildReport(String eventName, JSONObject event) throws JSONException {
        long startTimeMs = System.currentTimeMillis();
        JSONObject properties = new JSONObject(commonParams);
        final String netStr = NetworkTypeHelper.getNetworkTypeName(AdCoreConfig.getContext());
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), netStr);
        //其他属性
        WxUserLoginResult loginResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        String currentCity = loginResult != null ? loginResult.getCurrentCity() : null;
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), currentCity);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        //event里传递的额外属性，每次上报一个事件的时候都可能有不同的附带参数
        StatisticsDataAUtils.mergeProperties(event, properties);
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), netStr.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), netStr);

        properties.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        if(AdCoreConfig.isDebug()){
            JSONObject log = new JSONObject();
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
        return properties;
    }
}
