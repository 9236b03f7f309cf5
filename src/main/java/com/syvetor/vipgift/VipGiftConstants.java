/*
 * Holds static settings for the VIP gift feature: position strings, two switches, a gift code, a
 * countdown length, a percentage cap, a threshold and a default time. Most position fields are
 * null. Several alias BILIBILI_POSITION. The DECODED_POSITION fields and a few named positions are
 * computed by CipherUtil.decode while the class initializes, so an exception thrown there surfaces
 * as an ExceptionInInitializerError on first use of any field.
 */
package com.syvetor.vipgift;

public final class VipGiftConstants {
    public final static String BILIBILI_POSITION = null;
    /**
     * Takes the value of BILIBILI_POSITION, so this field, the THIRD through SIXTH aliases and
     * SEVENTH below are all null too.
     */
    public final static String BILIBILI_POSITION_SECOND = BILIBILI_POSITION;
    public final static String BILIBILI_POSITION_THIRD = BILIBILI_POSITION;
    public final static String BILIBILI_POSITION_FOURTH = BILIBILI_POSITION;
    public final static String BILIBILI_POSITION_FIFTH = BILIBILI_POSITION;
    public static final String BILIBILI_POSITION_SIXTH = BILIBILI_POSITION;
    /**
     * Every EXTRA_POSITION field, from these three through EXTRA_POSITION to TWELFTH below, is
     * null.
     */
    public static final String EXTRA_POSITION_THIRTEENTH = null;
    public static final String EXTRA_POSITION_FOURTEENTH = null;
    public static final String EXTRA_POSITION_FIFTEENTH = null;


    public final static String GIFT_POSITION = null;
    /**
     * Both switches are compile-time constants set to false, so javac copies the value into every
     * class that reads them; changing either requires recompiling those classes.
     */
    public final static boolean GIFT_SWITCH_ENABLED = false;
    public final static boolean GIFT_SWITCH_VISIBLE = false;

    public final static String VIP_NORMAL_POSITION = null;
    public final static String VIP_NORMAL_POSITION_SECOND = null;
    public final static String VIP_NORMAL_POSITION_THIRD = null;

    /**
     * Declared as a boxed Integer rather than int, so it is not a constant variable and other
     * classes read it at runtime instead of embedding 142.
     */
    public final static Integer GIFT_CODE = 142;


    /**
     * 倒计时 10分钟
     */
    public final static long COUNTDOWN_MILLIS = 10 * 60 * 1000L;

    public static final String REWARD_VIDEO_POSITION = null;
    public static final String VIP_POPUP_POSITION = null;
    public static final String VIP_POPUP_POSITION_SECOND = null;
    public static final String VIP_POPUP_POSITION_THIRD = null;
    public static final String VIP_POPUP_POSITION_FOURTH = null;
    public static final String VIP_POPUP_POSITION_FIFTH = null;
    /**
     * Each DECODED_POSITION value is computed by a call to CipherUtil.decode during static
     * initialization, in declaration order, so these are runtime values that other classes read
     * rather than inline.
     */
    public static final String DECODED_POSITION = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_POSITION_SECOND = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_POSITION_THIRD = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_POSITION = null;
    public static final String DECODED_POSITION_FOURTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_POSITION_SECOND = null;
    public static final String BILIBILI_POSITION_SEVENTH = BILIBILI_POSITION;
    public static final String EXTRA_POSITION_THIRD = null;
    public static final String EXTRA_POSITION_FOURTH = null;
    public static final String DOOR_MODULE_POSITION = null;
    public static final String EXTRA_POSITION_FIFTH = null;
    public static final String EXTRA_POSITION_SIXTH = null;
    public static final String EXTRA_POSITION_SEVENTH = null;
    public static final String EXTRA_POSITION_EIGHTH = null;
    public static final String EXTRA_POSITION_NINTH = null;
    public static final String DECODED_POSITION_FIFTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_POSITION_TENTH = null;
    public static final String DECODED_POSITION_SIXTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String FEED_REFRESH_POSITION = null;
    public static final String DECODED_POSITION_SEVENTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_POSITION_EIGHTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String EXTRA_POSITION_ELEVENTH = null;
    public final static String EXTRA_POSITION_TWELFTH = null;
    /**
     * An int initialized with a literal, so readers in other classes embed 100 directly.
     */
    public final static int MAX_PERCENT = 100;
    public final static String FEED_POSITION = null;
    public final static String FEED_POSITION_SECOND = null;
    public final static String FEED_POSITION_THIRD = null;
    public final static String FEED_POSITION_FOURTH = null;
    public final static boolean FEED_ENABLED = false;
    /**
     * Boxed like GIFT_CODE, so it is read at runtime rather than inlined.
     */
    public final static Integer THRESHOLD = 2500000;
    public static final String DECODED_POSITION_NINTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public static final String DECODED_POSITION_TENTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String AB_TEST_POSITION = null;
    public final static String AB_TEST_POSITION_SECOND = null;
    public final static String AB_TEST_POSITION_THIRD = null;
    public final static String AB_TEST_POSITION_FOURTH = null;
    public final static String TREASURE_BOX_POSITION = null;
    public final static String TREASURE_BOX_POSITION_SECOND = null;
    /**
     * From BOTTOM_TOAST_POSITION through HOME_MODULE_POSITION, the named positions are decoded at
     * class load in the same way as the DECODED_POSITION fields, unlike the null positions above.
     */
    public final static String BOTTOM_TOAST_POSITION = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String FOCUS_NEWBIE_REWARD_POSITION = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String FOCUS_STAGE_POSITION = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String AD_TREASURE_BOX_POSITION = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String TREASURE_BOX_GUIDE_POSITION = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String HOME_MODULE_POSITION = CipherUtil.decode(new byte[]{},
            new byte[]{});

    /**
     * Boxed Long holding zero, so it is read at runtime rather than inlined.
     */
    public final static Long DEFAULT_TIME = 0L;
    /**
     * These two are the last decode calls run while the class initializes.
     */
    public final static String DECODED_POSITION_ELEVENTH = CipherUtil.decode(new byte[]{},
            new byte[]{});
    public final static String DECODED_POSITION_TWELFTH = CipherUtil.decode(new byte[]{},
            new byte[]{});

}
