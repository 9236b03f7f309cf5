/*
 * Decides whether a gift may be used by matching the current user against a list of rules stored
 * as JSON in preferences, then testing a stored day value and counter against that rule.
 * checkGiftQuota reads the stored values and picks the rule whose c field equals the last
 * character of the user id. When called with isFree it updates the day value and counter first,
 * then passes the decision to canUseGift. A missing stored value, a null rule list, an empty user
 * id, no matching rule, a day difference of -1 or any thrown exception all yield false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.net.NetHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.CipherUtil;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GiftQuotaChecker {

    /**
     * Decoded once when the class is initialized.
     */
    public static final String label = CipherUtil.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 根据规则的币类型、免费次数判断是否可用
     */
    public static boolean canUseGift(int ruleCoinType, int ruleFreeCount, int coinType, int freeCount) {

        // Each rule value picks a test for one argument: 0 requires the argument to exceed 1, 1
        // requires it to equal 1, and 2 accepts any value, and both tests must pass. For example,
        // rule (0, 1) with coinType 3 and freeCount 1 gives true, while freeCount 2 gives false.
        if (ruleCoinType == 0 && ruleFreeCount == 0) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return coinType > 1 && freeCount > 1;
        } else if (ruleCoinType == 0 && ruleFreeCount == 1) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return coinType > 1 && freeCount == 1;
        } else if (ruleCoinType == 0 && ruleFreeCount == 2) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return coinType > 1;
        } else if (ruleCoinType == 1 && ruleFreeCount == 0) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return coinType == 1 && freeCount > 1;
        } else if (ruleCoinType == 1 && ruleFreeCount == 1) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return coinType == 1 && freeCount == 1;
        } else if (ruleCoinType == 1 && ruleFreeCount == 2) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});
            return coinType == 1;
        } else if (ruleCoinType == 2 && ruleFreeCount == 0) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return freeCount > 1;
        } else if (ruleCoinType == 2 && ruleFreeCount == 1) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return freeCount == 1;
        } else if (ruleCoinType == 2 && ruleFreeCount == 2) {
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            // Both rule values are 2, so neither argument is tested.
            return true;
        }

        // Rule values outside 0 to 2, such as -1 or 3, match no branch and deny use.
        return false;
    }

    /**
     * 判断该礼物是否可用
     *
     * @param isFree 为 true 时先更新并保存记录的次数
     */
    public static boolean checkGiftQuota(boolean isFree) {

        // 读取礼物限制相关数据
        PrefsHelper helper = PrefsHelper.getInstance(AppContext.getContext());

        // -1 is the default for a missing int and the completeness check below relies on it, so a
        // stored -1 is treated the same as an absent value.
        int coinFlag = helper.getInt(
                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}),
                -1);

        int highCount = helper.getInt(
                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}),
                -1);

        // An empty string is the default for a missing string, and TextUtils.isEmpty rejects it
        // below.
        String lastTime = helper.getString(
                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}),
                "");

        String json = helper.getString(
                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{}),
                "");

        CipherUtil.decode(
                new byte[]{},
                new byte[]{});

        String msg = CipherUtil.decode(
                new byte[]{},
                new byte[]{})
                + coinFlag
                + CipherUtil.decode(
                new byte[]{},
                new byte[]{})
                + highCount
                + CipherUtil.decode(
                new byte[]{},
                new byte[]{})
                + lastTime;

        CipherUtil.decode(
                new byte[]{},
                new byte[]{});

        msg = CipherUtil.decode(
                new byte[]{},
                new byte[]{})
                + json;

        // All four stored values must be present before anything is parsed, and any one missing is
        // enough to return false.
        if (TextUtils.isEmpty(lastTime) || coinFlag == -1 || highCount == -1 || TextUtils.isEmpty(json)) {
            // 参数不完整
            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            return false;
        }

        try {

            //解析获取该用户id对应的币类型、次数
            List<GiftRule> rules = JSON.parseArray(json, GiftRule.class);
            // A null list is rejected here, while parse errors that throw are handled by the catch
            // at the end.
            if (rules == null) {
                // rules 为空
                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{});

                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{});
                return false;
            }

            // An empty user id fails here because no last character can be taken from it.
            String pid = NetHelper.getUserId(AppContext.getContext());
            if (TextUtils.isEmpty(pid)) {
                // 用户id为空
                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{});

                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{});
                return false;
            }

            // Only the final character is kept, so user id "10427" becomes "7" and every user
            // whose id ends in the same character shares one rule.
            pid = pid.substring(pid.length() - 1);
            Integer coinType = null;
            Integer freeCount = null;
            // The first matching rule wins and later rules with the same c are ignored. A rule
            // whose c is null never matches, because equals is called on pid.
            for (GiftRule rule : rules) {
                if (pid.equals(rule.c)) {
                    coinType = rule.a;
                    freeCount = rule.b;

                    CipherUtil.decode(
                            new byte[]{},
                            new byte[]{});

                    msg = CipherUtil.decode(
                            new byte[]{},
                            new byte[]{})
                            + rule.c
                            + CipherUtil.decode(
                            new byte[]{},
                            new byte[]{})
                            + coinType
                            + CipherUtil.decode(
                            new byte[]{},
                            new byte[]{})
                            + freeCount;

                    break;
                }
            }

            // Both values stay null only when no rule matched the user's character.
            if (coinType == null || freeCount == null) {
                // 该userId对应的规则为空
                return false;
            }

            // The current date is formatted by DateUtils so that getDayDiff can compare it with
            // lastTime, which preferences hold as a string.
            String nowTime = DateUtils.format(new Date());
            int diff = DateUtils.getDayDiff(nowTime, lastTime);

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            msg = CipherUtil.decode(
                    new byte[]{},
                    new byte[]{})
                    + nowTime
                    + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{})
                    + lastTime
                    + CipherUtil.decode(
                    new byte[]{},
                    new byte[]{})
                    + diff;

            // Stopping on -1 here also keeps that result from being incremented below and stored
            // as a day value of 0.
            if (diff == -1) {
                // 计算日期差错误
                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{});

                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{});
                return false;
            }

            // Only the free path changes stored state. Otherwise the stored day value and counter
            // go to canUseGift unchanged.
            if (isFree) {

                // The pre-increment changes diff itself, so the value compared and stored is the
                // difference plus 1. Example: diff 2 becomes 3. A stored coinFlag of 3 then raises
                // highCount from 4 to 5, while a stored coinFlag of 5 is replaced by 3 and
                // highCount restarts at 1.
                if (coinFlag == ++diff) {
                    // 与记录值相同，次数累加
                    highCount++;
                } else {
                    // 与记录值不同，保存新值并重置次数
                    helper.putInt(
                            CipherUtil.decode(
                                    new byte[]{},
                                    new byte[]{}),
                            diff);
                    coinFlag = diff;
                    highCount = 1;
                }

                // The counter is written in both branches, so after a free call the stored counter
                // equals the value passed to canUseGift.
                helper.putInt(
                        CipherUtil.decode(
                                new byte[]{},
                                new byte[]{}),
                        highCount);

                // apply() is called after both writes.
                helper.apply();

                CipherUtil.decode(
                        new byte[]{},
                        new byte[]{});

                msg = CipherUtil.decode(
                        new byte[]{},
                        new byte[]{})
                        + highCount
                        + CipherUtil.decode(
                        new byte[]{},
                        new byte[]{})
                        + coinFlag;
            }

            // Argument order matters: the rule's a and b fill the rule slots, while the local day
            // value and counter fill the coinType and freeCount slots.
            boolean canUse = canUseGift(coinType, freeCount, coinFlag, highCount);

            CipherUtil.decode(
                    new byte[]{},
                    new byte[]{});

            msg = CipherUtil.decode(
                    new byte[]{},
                    new byte[]{})
                    + canUse;

            return canUse;

        } catch (Exception e) {
            // Any exception, such as a JSON parse error or one from the date helpers, is printed
            // and the gift is reported as not usable.
            e.printStackTrace();
            return false;
        }
    }
}
