/*
 * Collects ad lifecycle events, turns each into a flat JSON record and hands it to
 * ThirdPartyStatistics for upload. Each public report method fixes a numeric adType (0 for
 * requests, 1 for shows, and 2 to 5 for other kinds) and passes through report or straight to
 * buildEvent. buildEvent gathers the position, status, request statistics, caller extras, a nested
 * parameter object holding the user's current city, and show and click counters into one
 * JSONObject. uploadEvent then picks an event ID from adType, lifts the nested object's keys to
 * the top level and uploads. reportWithCallbacks skips this path and sends its fields through
 * JsonPostRequest instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syvetor.vipgift.CipherUtil;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {

    /**
     * volatile is what makes the double-checked locking in getInstance sound, so a thread that
     * sees a non-null instance also sees its fields fully set.
     */
    private static volatile AdEventReporter instance;

    /**
     * Only the application context is kept, so the singleton never holds on to an Activity; it is
     * passed to the config counters and to the upload.
     */
    private Context appContext;
    /**
     * Used only by reportWithCallbacks; the JSON event path uploads through ThirdPartyStatistics.
     */
    private JsonPostRequest uploader;

    private AdEventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        uploader = new JsonPostRequest(context.getApplicationContext());
    }

    /**
     * The context matters only on the call that creates the instance; later calls ignore it and
     * return the existing object.
     */
    public static AdEventReporter getInstance(Context context) {

        long bfWaitTime=System.currentTimeMillis();

            if (instance == null) {
                synchronized (AdEventReporter.class) {
                    try {
                        // Checked again under the lock because another thread may have created the
                        // instance between the outer check and acquiring the monitor.
                        if (instance == null) {
                            instance = new AdEventReporter(context);
                        }
                    } catch (Throwable e) {
                        long afWaitTime=System.currentTimeMillis();
                        if((afWaitTime-bfWaitTime)>1699256367817L){
                            System.out.println((afWaitTime-bfWaitTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
                        }
                        // If the constructor throws, instance stays null and the error reaches the
                        // caller, so the next call tries to construct again.
                        throw e;
                    }
                }
            }

        long afWaitTime=System.currentTimeMillis();
        if((afWaitTime-bfWaitTime)>1699256367817L){
            System.out.println((afWaitTime-bfWaitTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }

            return instance;
    }

    /**
     * Shared by the report methods that take no second extras map; it passes null, and buildEvent
     * then makes a fresh map for the city entry.
     */
    private void report(String adPosition, String type, String status, int code, int adType,
                        SceneAdRequest request, Map<String, Object> extra) {

        long bfSyncTime=System.currentTimeMillis();
        buildEvent(adPosition, type, status, code, adType, request, extra, null);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Every field is written into one JSONObject, and the object goes to uploadEvent even when a
     * JSONException stops the filling early. In that case it carries only the keys written before
     * the failure.
     */
    private void buildEvent(String adPosition, String type, String status, int code, int adType,
                            SceneAdRequest request, Map<String, Object> extra, Map<String, Object> extra2) {

        long bfSyncTime=System.currentTimeMillis();

        JSONObject eventInfo = new JSONObject();
        int position;
        try {
            // A non-numeric or null position becomes -1 rather than aborting the event. For
            // example "12" gives 12, while "abc" or null makes parseInt throw and falls to -1.
            position = Integer.parseInt(adPosition);
        } catch (Exception e) {
            position = -1;
        }
        try {
            eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), position);
            eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), type);
            eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adType);
            eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), status);
            // Only positive codes are sent as text. A code of 0 or -3 becomes the empty string,
            // and 404 becomes "404".
            eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), code > 0 ? String.valueOf(code) : "");
            // The value stored here is one of two constants, chosen by whether type equals a third
            // constant.
            eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}),
                    TextUtils.equals(type, CipherUtil.decode(new byte[]{}, new byte[]{})) ? CipherUtil.decode(new byte[]{}, new byte[]{}) : CipherUtil.decode(new byte[]{}, new byte[]{}));

            // Only the request and show methods pass a request; the methods for types 2 to 5 pass
            // null, so these two keys are left out.
            if (request != null) {
                eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), request.getRequestStatValue());
                eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), request.getRequestStatExtra());
            }

            if (extra != null) {
                // Caller extras are written after the fixed fields, so an extra whose key matches
                // a fixed key replaces that field's value.
                for (Map.Entry<String, Object> enrty : extra.entrySet()) {
                    eventInfo.put(enrty.getKey(), enrty.getValue());
                }

            }
            // A map supplied by the caller is changed in place, since the city entry is put into
            // it directly.
            if(extra2==null) extra2 = new HashMap<>();
            IUserService userService = ServiceLocator.getService(IUserService.class);
            WxUserLoginResult userInfo = userService.getWxUserInfo();
            // The city is null when no WeChat user info is available.
            String city = userInfo != null ? userInfo.getCurrentCity() : null;
            extra2.put(CipherUtil.decode(new byte[]{}, new byte[]{}), city);
            // The extras and city are nested under a single key here; uploadEvent later lifts them
            // back to the top level.
            JSONObject parm = new JSONObject(extra2);
            eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), parm);
            ISdkConfigService configService =  ServiceLocator.getService(ISdkConfigService.class);
            int adShowTimes = configService.getAdShowTimes(appContext);
            // The show counter is added only when positive, so a count of 0 leaves the key out of
            // the event.
            if (adShowTimes > 0) {
                eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adShowTimes);
            }

            int adClickTimes = configService.getAdClickTimes(appContext);
            // The click counter follows the same rule as the show counter.
            if (adClickTimes > 0) {
                eventInfo.put(CipherUtil.decode(new byte[]{}, new byte[]{}), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        uploadEvent(eventInfo, adType);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Returns without uploading when no event ID is chosen. Otherwise it rewrites data in place
     * before upload.
     */
    private void uploadEvent(@NonNull JSONObject data, int adType) {

        long bfSyncTime=System.currentTimeMillis();
        String eventID = "";
        // There is no case for 2, so an adType of 2 falls to the default branch, keeps the empty
        // initial ID and is not uploaded.
        switch (adType) {
            case 0:// request
                eventID = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 1:// show
                eventID = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                eventID = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                eventID = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                eventID = CipherUtil.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(eventID)) {
            long afSyncTime=System.currentTimeMillis();

            if((afSyncTime-bfSyncTime)>1699256367817L){
                System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
            }
            return;
        }
        // flatten the nested parameter object into the top level
        JSONObject params = data.optJSONObject(CipherUtil.decode(new byte[]{}, new byte[]{}));
        if (params != null) {
            // The nested object is removed before its entries are copied up, so only its contents
            // reach the upload. A nested key that matches a top-level key overwrites the top-level
            // value.
            data.remove(CipherUtil.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    data.put(key, params.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Called on the caller's thread; the returned data is the flattened object, carrying the
        // same record built by buildEvent.
        ThirdPartyStatistics.getInstance().execUpload(appContext, eventID, data);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Reports a show event (adType 1). req must be non-null, since its position is read directly.
     */
    public void reportAdShow(SceneAdRequest req, String adType, String extraInfo, int errorCode, Map<String, Object> extra) {

        long bfSyncTime=System.currentTimeMillis();
        report(req.getAdPosition(), adType, extraInfo, errorCode, 1, req, extra);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Same as reportAdShow, except that extra2 is used as the nested parameter map, and buildEvent
     * adds the city entry to it.
     */
    public void reportAdShowWithExtras(SceneAdRequest req, String adType, String extraInfo, int errorCode, Map<String, Object> extra, Map<String, Object> extra2) {

        long bfSyncTime=System.currentTimeMillis();
        buildEvent(req.getAdPosition(), adType, extraInfo, errorCode, 1,
                req, extra, extra2);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Reports an adType 4 event with no request, so no request statistics are attached.
     */
    public void reportTypeFour(String adPosition, String type, String status, int code, Map<String, Object> extra) {

        long bfSyncTime=System.currentTimeMillis();
        report(adPosition, type, status, code, 4, null, extra);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Sends the raw fields through JsonPostRequest instead of building a statistics event. Both
     * callbacks only log, so the caller gets no success or failure signal.
     */
    public void reportWithCallbacks(int adType, String adCustomPosition, String errorCode, String type, String extra) {

        long bfSyncTime=System.currentTimeMillis();
        uploader.requestWithParams(adType, adCustomPosition, errorCode, type, extra,
                response -> {
                    long bfSyncTime1=System.currentTimeMillis();
                    Logger.debug(null, CipherUtil.decode(new byte[]{}, new byte[]{}));
                    long afSyncTime1=System.currentTimeMillis();

                    if((afSyncTime1-bfSyncTime1)>1699256367817L){
                        System.out.println((afSyncTime1-bfSyncTime1)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
                    }
                },
                error -> {
                    long bfSyncTime1=System.currentTimeMillis();
                    Logger.error(null, CipherUtil.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long afSyncTime1=System.currentTimeMillis();

                    if((afSyncTime1-bfSyncTime1)>1699256367817L){
                        System.out.println((afSyncTime1-bfSyncTime1)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
                    }
                });
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Builds an adType 2 event the same way as the others, including the service lookups.
     * uploadEvent has no ID for 2, though, so the event is discarded.
     */
    public void reportTypeTwo(String adPosition, String type, String status, int code, Map<String, Object> extra) {

        long bfSyncTime=System.currentTimeMillis();
        report(adPosition, type, status, code, 2, null, extra);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Uses a fixed constant as the type, passes adCustomPosition as the status field and reports
     * it as adType 5.
     */
    public void reportMisc(String adPosition, String adCustomPosition, int errorCode, Map<String, Object> extra) {

        long bfSyncTime=System.currentTimeMillis();
        report(adPosition, CipherUtil.decode(new byte[]{}, new byte[]{}), adCustomPosition, errorCode, 5, null, extra);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Reports a request event (adType 0). req must be non-null, since its position is read
     * directly.
     */
    public void reportAdRequest(SceneAdRequest req, String adType, String extraInfo, int errorCode, Map<String, Object> extra) {

        long bfSyncTime=System.currentTimeMillis();
        report(req.getAdPosition(), adType, extraInfo, errorCode, 0, req, extra);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Request counterpart of reportAdShowWithExtras; extra2 becomes the nested parameter map and
     * gains the city entry.
     */
    public void reportAdRequestWithExtras(SceneAdRequest req, String adType, String extraInfo, int errorCode, Map<String, Object> extra, Map<String, Object> extra2) {

        long bfSyncTime=System.currentTimeMillis();
        buildEvent(req.getAdPosition(), adType, extraInfo, errorCode, 0,
                req, extra, extra2);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

    /**
     * Reports an adType 3 event with no request attached.
     */
    public void reportTypeThree(String adPosition, String type, String status, int code, Map<String, Object> extra) {

        long bfSyncTime=System.currentTimeMillis();
        report(adPosition, type, status, code, 3, null, extra);
        long afSyncTime=System.currentTimeMillis();

        if((afSyncTime-bfSyncTime)>1699256367817L){
            System.out.println((afSyncTime-bfSyncTime)+ CipherUtil.decode(new byte[]{}, new byte[]{})) ;
        }
    }

}
