/*
 * Models a bid request as a tree of plain public fields that fastjson serializes, with each
 * @JSONField name giving the wire key, for example impressions under "imp" and advertisingId under
 * "ifa". The root holds an id, a list of Impression, App and Device descriptions, optional
 * currencies and a BidRequestExt. Device nests Geo and DeviceExt, and Impression nests Video. No
 * class has logic: primitive int fields always serialize as a number and default to 0, while
 * Integer, Boolean and reference fields can stay null, and fastjson's default settings leave null
 * fields out.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.CipherUtil;

import java.util.List;

public class BidRequest {

    /**
     * Unique id of this bid request.
     */
    @JSONField(name = "id")
    public String id;

    /**
     * Written under "imp"; each element carries its own id, tag id, floor currency and optional
     * video constraints.
     */
    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @Nullable
    @JSONField(name = "cur")
    // a string that represents the currency that should be used to bid on the impression.
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidRequestExt ext;

    /**
     * id: Unique ID for this app in the exchange's systems.
     */
    public static class App {
        @JSONField(name = "id")
        public String appId;

        /**
         * bundle: Unique reverse-DNS bundle id of this app.
         */
        @JSONField(name = "bundle")
        public String bundle;

        /**
         * name: Name of this app.
         */
        @JSONField(name = "name")
        @Nullable
        public String name;
    }

    /**
     * Device identifiers are split: ifa, ip, ipv6 and didmd5 sit at this level, while oaid,
     * android_id and time zone are nested under "ext".
     */
    public static class Device {
        @JSONField(name = "ua")
        public String userAgent;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * Primitive, so an unset width or height is sent as 0 rather than omitted.
         */
        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        /**
         * Also primitive; when never assigned, it is sent as 0.
         */
        @JSONField(name = "connectiontype") //connection
        public int connectionType;

        @JSONField(name = "ifa")
        public String advertisingId;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "make")
        @Nullable
        public String make; // 设备的品牌,例如：Apple、Samsung

        /**
         * model : 设备型号 例如 : iphone5
         */
        @JSONField(name = "model")
        @Nullable
        public String model;

        /**
         * osv : 操作系统版本号
         */
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        /**
         * 系统语言
         */
        @JSONField(name = "language")
        @Nullable
        public String language;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * The only field in these classes given an initializer. It is filled from
         * CipherUtil.decode when a Device is constructed and is kept unless overwritten.
         */
        @JSONField(name = "os")
        @Nullable
        public String os = CipherUtil.decode(new byte[]{},new byte[]{});

        /**
         * Latitude and longitude are strings, not numbers; the Java field lon is written under the
         * key "long".
         */
        public static class Geo {

            @JSONField(name = "country")
            public String country;
            @JSONField(name = "lat")
            public String lat;
            @JSONField(name = "long")
            public String lon;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    public static class Impression {
        @JSONField(name = "id")
        public String impId;


        /**
         * Written as "bidfloorcur"; no bid floor amount field is modelled alongside it.
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "tagid")
        public String tagId;

        /**
         * Width and height are primitive and always written, while the duration bounds are Integer
         * so they can be left null.
         */
        public static class Video {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            //响应provider视频流的最小秒数
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            //响应的视频流最大秒数
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    /**
     * The capability flags use Boolean wrappers, so each can stay null instead of being forced to
     * true or false.
     */
    public static class BidRequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        /**
         * sdk version
         */
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String sdkVersion;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
    }
}
