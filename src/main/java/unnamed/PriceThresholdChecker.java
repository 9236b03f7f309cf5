/*
 * Decides whether an ad's eCPM price string is high enough by checking it against the current bid
 * record from AdBidRecordProvider. It first finds the VideoAdInfo whose start-to-end count range
 * contains the record's current count and compares the price with that entry's configured ecpm. If
 * that check does not pass, it averages the latest recentTimes values from the record's
 * recentEcpms string and compares the price with that average scaled by beyondPercent and a
 * decoded factor. Parse and arithmetic failures inside either check are swallowed and fall through
 * to false.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.AdBidRecord;
import com.syvetor.basis.componentprovider.syh.AdBidRecordProvider;
import com.syvetor.basis.utils.AppHelper;
import com.syvetor.vipgift.CipherUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class PriceThresholdChecker {

    private static final String decodedText = CipherUtil.decode(new byte[]{},
            new byte[]{});

    /**
     * 判断广告价格是否达到当前次数区间配置的 ecpm，或达到最近 ecpm 均值乘以配置比例后的价格
     */
    public static boolean meetsThreshold(List<VideoAdInfo> videoAdInfos, AdRecentStat statBean, String adEcpmPrice) {
        if (AppHelper.isDebug()) {
            CipherUtil.decode(new byte[]{}, new byte[]{});
            if (videoAdInfos != null) {
                videoAdInfos.toString();
            }
            if (statBean != null) {
                statBean.toString();
            }
        }
        // Without a bid record neither check runs and the method returns false.
        AdBidRecord bidRecord = AdBidRecordProvider.getRecord();
        if (bidRecord != null) {
            String recordText = CipherUtil.decode(new byte[]{},
                    new byte[]{}) + bidRecord.toString();

            // The current count is tested against each entry's inclusive range, so with 5 an entry
            // spanning 3 to 8 matches, as does one spanning 5 to 5.
            long now2 = bidRecord.currentTimes;
            if (videoAdInfos != null) {
                for (VideoAdInfo videoAdInfo : videoAdInfos) {
                    long startTimes = videoAdInfo.startVideoTimes;
                    long endTimes = videoAdInfo.endVideoTimes;
                    // Only the first matching entry is consulted, because the break below ends the
                    // search whether or not its comparison passes.
                    if (startTimes <= now2 && now2 <= endTimes) {
                        if (AppHelper.isDebug()) {
                            String infoText = CipherUtil.decode(new byte[]{}, new byte[]{})
                                    + videoAdInfo.toString();
                        }
                        try {
                            // A non-numeric adEcpmPrice or ecpm throws NumberFormatException,
                            // which is ignored, so control reaches the break and moves on to the
                            // average check.
                            BigDecimal ecpmNow = new BigDecimal(adEcpmPrice);
                            BigDecimal ecpmConfig = new BigDecimal(videoAdInfo.ecpm);
                            // compareTo ignores scale, so a price of "10.0" meets a configured
                            // "10".
                            if (ecpmNow.compareTo(ecpmConfig) >= 0) {
                                if (AppHelper.isDebug()) {
                                    CipherUtil.decode(new byte[]{},
                                            new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignore) {
                        }
                        break;
                    }
                }
            }
            if (AppHelper.isDebug()) {
                CipherUtil.decode(new byte[]{}, new byte[]{});
            }
            if (statBean != null) {
                String totalRecentStr = bidRecord.recentEcpms;
                if (totalRecentStr != null) {
                    List<String> statStrs = Arrays.asList(totalRecentStr.split(CipherUtil.decode(new byte[]{},
                            new byte[]{})));
                    int recentTimes = statBean.recentTimes;
                    if (AppHelper.isDebug()) {
                        String sizeText = CipherUtil.decode(new byte[]{}, new byte[]{})
                                + statStrs.size();
                    }
                    // With fewer stored values than recentTimes the average check is skipped; with
                    // recentTimes of 0 the sublist is empty and the division below throws, which
                    // is caught, giving false.
                    if (statStrs.size() >= recentTimes) {
                        if (AppHelper.isDebug()) {
                            CipherUtil.decode(new byte[]{},
                                    new byte[]{});
                        }
                        // 只取最近 recentTimes 条记录
                        int startIndex = statStrs.size() > recentTimes ? statStrs.size() - recentTimes : 0;
                        // With 5 stored values and recentTimes 3, startIndex is 2, so the last
                        // three values at indexes 2 to 4 are averaged.
                        List<String> statBigStrs = statStrs.subList(startIndex, statStrs.size());
                        BigDecimal avgEcpm = new BigDecimal(0);
                        try {
                            for (String ecpm : statBigStrs) {
                                BigDecimal ecpmStat = new BigDecimal(ecpm);
                                avgEcpm = avgEcpm.add(ecpmStat);
                            }
                            // Dividing with only a rounding mode keeps the sum's scale, so a sum
                            // of 30 over 4 values gives 7.5 rounded HALF_UP to 8, not 7.5.
                            BigDecimal statEcpmAverage = avgEcpm.divide(new BigDecimal(statBigStrs.size()), RoundingMode.HALF_UP);
                            BigDecimal adEcpmStat1 = statEcpmAverage.multiply(new BigDecimal(statBean.beyondPercent).multiply(new BigDecimal(CipherUtil.decode(new byte[]{},
                                    new byte[]{}))));
                            if (AppHelper.isDebug()) {
                                String statText = CipherUtil.decode(new byte[]{}, new byte[]{}) + adEcpmStat1.toString();
                            }
                            BigDecimal adEcpmStat = adEcpmStat1;
                            // Any stored value or price that fails to parse ends this check
                            // through the ignored exception.
                            BigDecimal ecpmNow = new BigDecimal(adEcpmPrice);
                            if (ecpmNow.compareTo(adEcpmStat) >= 0) {
                                if (AppHelper.isDebug()) {
                                    CipherUtil.decode(new byte[]{},
                                            new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
        if (AppHelper.isDebug()) {
            CipherUtil.decode(new byte[]{},
                    new byte[]{});
        }
        // Reached when no range matched or its price fell short and the average check was skipped,
        // fell short or threw.
        return false;
    }

}
