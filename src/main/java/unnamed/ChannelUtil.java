/*
 * Works out which distribution channel the running build belongs to and answers yes/no checks
 * against it. The checks draw on two sources. One is the build-time AppConfig.productCode, which
 * resolveChannelName, resolveDefaultChannel and isSpecialBuild map through fixed if-else chains.
 * The other is the runtime channel from ChannelHelper.getChannel, which the channel checks compare
 * against fixed sets. Keys inside methods are decoded with CipherUtil.decode on every call, while
 * the three public constants and knownChannels are decoded once at class load. isWhitelisted and
 * isSupportedDevice combine the group checks with device and preference state.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.vipgift.CipherUtil;

import java.util.ArrayList;
import java.util.List;

public class ChannelUtil {

    /**
     * Decoded once during class initialisation. getChannelList adds it to its list and
     * isBaseChannel compares the runtime channel against it.
     */
    public static final String channelBase = CipherUtil.decode(new byte[]{},new byte[]{});

    /**
     * Compared against the runtime channel in isChannelOne.
     */
    public static final String channelOne = CipherUtil.decode(new byte[]{},new byte[]{});

    /**
     * Compared against the runtime channel in isChannelTwo.
     */
    public static final String channelTwo = CipherUtil.decode(new byte[]{},new byte[]{});

    /**
     * Filled by the static block below and read in this class only through contains in
     * isWhitelisted, so element order has no effect.
     */
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        // Twelve entries are added when the class loads. Because they are only tested with
        // contains, a duplicate entry would change nothing.
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));
        knownChannels.add(CipherUtil.decode(new byte[]{},new byte[]{}));

    }


    /**
     * A fresh list is built on each call, so callers may modify it without affecting later calls.
     */
    public static List<String> getChannelList() {
        List<String> arrConfig = new ArrayList<>();

        // The first element is the name mapped from productCode, using the application-wide
        // context from AppContext instead of a caller-supplied one.
        arrConfig.add(resolveChannelName(AppContext.getContext()));

        // The second element is always channelBase. If the resolved name equals channelBase, the
        // list simply holds the same value twice.
        arrConfig.add(channelBase);

        return arrConfig;
    }

    /**
     * Maps the build's productCode to a channel name through seven ordered comparisons, with a
     * fallback name when none match, so the result comes from one of eight fixed values.
     */
    public static String resolveChannelName(Context con) {
        String name = "";
        String strChanne = AppConfig.productCode;
        // equals is called on the decoded key rather than on productCode. As long as each key is
        // non-null, a null productCode matches no branch and reaches the final else.
        if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(strChanne)) {
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(strChanne)) {
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(strChanne)) {
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(strChanne)) {
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(strChanne)) {
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(strChanne)) {
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(strChanne)) {
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        } else {
            // This fallback is reached for any productCode not listed above, including null or
            // empty codes.
            name = CipherUtil.decode(new byte[]{},new byte[]{});
        }
        return name;
    }

    /**
     * Has the same seven-way structure as resolveChannelName but returns directly from each
     * branch, so the first matching key wins and the else branch is the default.
     */
    public static String resolveDefaultChannel() {
        String config = AppConfig.productCode;
        if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        } else {
            return CipherUtil.decode(new byte[]{},new byte[]{});
        }
    }

    /**
     * This is an exact, case-sensitive match. Because equals is called on the constant, a null
     * runtime channel yields false here rather than an exception, provided channelOne itself is
     * non-null.
     */
    public static boolean isChannelOne(Context con) {
        String chanenl = ChannelHelper.getChannel(con);
        return channelOne.equals(chanenl);
    }

    /**
     * Returns true when the runtime channel equals any one of eight fixed names.
     */
    public static boolean isGroupOneChannel(Context con) {
        String current = ChannelHelper.getChannel(con);
        // current.equals dereferences the channel, so getChannel must not return null here or a
        // NullPointerException is thrown. The || chain stops at the first match.
        if (current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
        ) {
            CipherUtil.decode(new byte[]{},new byte[]{});
            String source = CipherUtil.decode(new byte[]{},new byte[]{}) + current;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks are tried in order: the preloaded knownChannels list first, then the five group
     * checks. The first true result ends the method. Each group check calls
     * ChannelHelper.getChannel again, so a non-match can trigger up to six lookups.
     */
    public static boolean isWhitelisted(Context con) {
        // contains uses equals, so a null channel simply finds no match in this step. The group
        // checks that follow would then throw, because they dereference the channel.
        if (knownChannels.contains(ChannelHelper.getChannel(con))) {
            return true;
        } else if (isGroupOneChannel(con)) {
            return true;
        } else if (isGroupTwoChannel(con)) {
            return true;
        } else if (isGroupThreeChannel(con)) {
            return true;
        } else if (isGroupFourChannel(con)) {
            return true;
        } else if (isGroupFiveChannel(con)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when productCode equals one of four fixed codes. Any other value,
     * including null, gives false.
     */
    public static boolean isSpecialBuild() {
        String config = AppConfig.productCode;
        if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return true;
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return true;
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return true;
        } else if (CipherUtil.decode(new byte[]{},new byte[]{}).equals(config)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Build.MANUFACTURER is compared exactly, so a difference in letter case counts as a mismatch.
     */
    public static boolean isManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return CipherUtil.decode(new byte[]{},new byte[]{}).equals(manufacturer);
    }

    /**
     * Has the same shape as isGroupOneChannel, testing eight names. The channel must be non-null
     * because equals is called on it. isSupportedDevice requires this group.
     */
    public static boolean isGroupTwoChannel(Context con) {
        String current = ChannelHelper.getChannel(con);
        if (current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
        ) {
            CipherUtil.decode(new byte[]{},new byte[]{});
            String source = CipherUtil.decode(new byte[]{},new byte[]{}) + current;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors isChannelOne, using channelTwo as the reference value.
     */
    public static boolean isChannelTwo(Context con) {
        String chanenl = ChannelHelper.getChannel(con);
        return channelTwo.equals(chanenl);
    }

    public static boolean isBaseChannel(Context con) {
        String chanenl = ChannelHelper.getChannel(con);
        // Unlike isChannelOne and isChannelTwo, this calls equals on the runtime channel, so a
        // null channel throws instead of returning false.
        return chanenl.equals(channelBase);
    }

    /**
     * All four conditions must hold. For example, a special build on the matching manufacturer
     * still returns false if the stored flag is off or the channel is outside group two.
     */
    public static boolean isSupportedDevice(Context con) {
        // The stored flag is read once at the start of the method, and the same value is used in
        // both the string and the return.
        boolean isDeviceDefault = SpUtils.getInstance().isEnabled();
        CipherUtil.decode(new byte[]{},new byte[]{});
        String source = CipherUtil.decode(new byte[]{},new byte[]{}) + isSpecialBuild() + CipherUtil.decode(new byte[]{},new byte[]{}) + isDeviceDefault + CipherUtil.decode(new byte[]{},new byte[]{}) + isGroupTwoChannel(con) + CipherUtil.decode(new byte[]{},new byte[]{}) + isManufacturer();
        // Evaluation short-circuits left to right. isSpecialBuild and isGroupTwoChannel also run
        // while the string above is built, so each is called up to twice per invocation.
        return isSpecialBuild() && isDeviceDefault && isGroupTwoChannel(con)
                && isManufacturer()
                ;
    }

    /**
     * Tests the runtime channel against eight fixed names. It is consulted by isWhitelisted and
     * requires a non-null channel.
     */
    public static boolean isGroupThreeChannel(Context con) {
        String current = ChannelHelper.getChannel(con);
        if (current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
        ) {
            CipherUtil.decode(new byte[]{},new byte[]{});
            String source = CipherUtil.decode(new byte[]{},new byte[]{}) + current;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Tests eight names with the same null precondition, and is reached in isWhitelisted only
     * after groups one to three fail.
     */
    public static boolean isGroupFourChannel(Context con) {
        String current = ChannelHelper.getChannel(con);
        if (current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
        ) {
            CipherUtil.decode(new byte[]{},new byte[]{});
            String source = CipherUtil.decode(new byte[]{},new byte[]{}) + current;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Last group tested by isWhitelisted. A false result here makes isWhitelisted return false,
     * and a null channel throws as it does in the other group checks.
     */
    public static boolean isGroupFiveChannel(Context con) {
        String current = ChannelHelper.getChannel(con);
        if (current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
                || current.equals(CipherUtil.decode(new byte[]{},new byte[]{})) || current.equals(CipherUtil.decode(new byte[]{},new byte[]{}))
        ) {
            CipherUtil.decode(new byte[]{},new byte[]{});
            String source = CipherUtil.decode(new byte[]{},new byte[]{}) + current;
            return true;
        } else {
            return false;
        }
    }
}
