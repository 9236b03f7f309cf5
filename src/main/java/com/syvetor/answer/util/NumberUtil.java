/*
 * Static arithmetic helpers over BigDecimal, taking double or decimal-string operands and
 * returning a double, a string or a BigDecimal. Double operands pass through Double.toString
 * first, so arithmetic runs on their shortest decimal form rather than their exact binary value.
 * Scaled variants round half-up and reject a negative scale; the unscaled division helpers use
 * DEFAULT_SCALE. Formatting helpers use DecimalFormat patterns, and the compact formatter appends
 * a suffix, all obtained from CipherUtil.decode.
 */
package com.syvetor.answer.util;

import com.syvetor.vipgift.CipherUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {
    /**
     * Digits kept by divide2 and divideToString, e.g. 1 divided by 3 gives 0.3333333333.
     */
    private static final int DEFAULT_SCALE = 10;

    // 双精度运算
    public static double add2(double a, double b) {
        // Going through Double.toString keeps 0.1 as "0.1", so 0.1 plus 0.2 returns 0.3 instead of
        // 0.30000000000000004.
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.add(bd2).doubleValue();
    }

    // 字符串加法，保留scale位小数
    public static String addScaled(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            // Unlike most scale checks here, this throws the checked IllegalAccessException, so
            // callers must declare or catch it.
            throw new IllegalAccessException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        // Half-up rounding: "1.234" plus "1.001" at scale 2 gives "2.24".
        return bd1.add(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal addDecimal(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        // No rounding; the result takes the larger operand scale, so "1.5" plus "2.25" gives 3.75.
        return bd1.add(bd2);
    }

    public static String addFormatted(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return new DecimalFormat(CipherUtil.decode(new byte[]{}, new byte[]{})).format(bd1.add(bd2).doubleValue());
    }

    public static boolean isGreaterThan(String amount1, String amount2) {
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        // amount1 > amount2 返回 1，说明amount1大于amount2
        return bigDecimal1.compareTo(bigDecimal2) > 0 ? true : false;
    }


    public static double divide2(double a, double b) {
        return divideScaled(a, b, DEFAULT_SCALE);
    }

    // 浮点数除法，保留scale位小数
    public static double divideScaled(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        // A zero divisor makes BigDecimal.divide throw ArithmeticException; a scale is always
        // given, so non-terminating quotients such as 1/3 are rounded rather than rejected.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    // 字符串除法
    public static String divideToString(String a, String b) {
        return divideToStringScaled(a, b, DEFAULT_SCALE);
    }

    // 字符串除法，保留scale位小数
    public static String divideToStringScaled(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        // toString may use exponent notation for very small or large results, so callers wanting
        // plain digits should not rely on this form.
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).toString();
    }


    public static String formatNumber(double number) {
        return formatDouble(number);
    }

    /**
     * 生成[0, maxValue]之间的随机整数。
     *
     * @param maxValue 随机数的上限（包括在内）
     * @return 0到maxValue（包括在内）之间的随机整数
     */
    public static int randomUpTo(int maxValue) {
        return randomBetween(0, maxValue);
    }

    /**
     * 生成指定范围内的随机整数。
     *
     * @param minValue 随机数的下限（包括在内）
     * @param maxValue 随机数的上限（包括在内）
     * @return minValue到maxValue（包括在内）之间的随机整数
     */
    public static int randomBetween(int minValue, int maxValue) {
        // Equal bounds skip Math.random and return that bound directly.
        if (maxValue == minValue) {
            return maxValue;
        }
        // Math.random() 生成[0,1)的随机数，乘以(maxValue - minValue + 1)后再加上minValue，得到[min,max]范围的整数
        return (int) (Math.random() * (maxValue - minValue + 1) + minValue);
    }

    public static double multiply2(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.multiply(bd2).doubleValue();
    }

    // 浮点数乘法，保留scale位小数
    public static double multiplyScaled(double a, double b, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        // The product is converted to double before roundDouble applies half-up rounding, which
        // also performs the negative-scale check.
        return roundDouble(b1.multiply(b2).doubleValue(), scale);
    }

    // 字符串乘法，保留scale位小数
    public static String multiplyToString(String a, String b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        // "1.25" times "3" at scale 1 gives "3.8".
        return bd1.multiply(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal multiplyDecimal(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.multiply(bd2);
    }

    // 字符串取余
    public static String remainderToString(String dividend, String divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(dividend);
        BigDecimal bd2 = new BigDecimal(divisor);
        // The remainder keeps the dividend's sign, so "-7" by "3" gives "-1" before scaling; a
        // zero divisor throws ArithmeticException.
        return bd1.remainder(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal remainderScaled(BigDecimal dividend, BigDecimal divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return dividend.remainder(divisor).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public static String formatDouble(double amount) {
        DecimalFormat format = new DecimalFormat(CipherUtil.decode(new byte[]{}, new byte[]{}));
        return format.format(amount);
    }

    public static String formatString(String amount) {
        try {
            DecimalFormat format = new DecimalFormat(CipherUtil.decode(new byte[]{}, new byte[]{}));
            // Input that is not a number is returned unchanged; a null amount makes parseDouble
            // throw NullPointerException, which this catch does not cover.
            return format.format(Double.parseDouble(amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    // 双精度数舍入
    public static double roundDouble(double number, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        // Double.toString turns 2.675 into "2.675", so scale 2 gives 2.68, whereas the exact
        // binary value would round down.
        BigDecimal b = new BigDecimal(Double.toString(number));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 字符串舍入
    public static String roundString(String numberStr, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(numberStr);
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double subtract2(double a, double b) {
        BigDecimal bd1 = new BigDecimal(Double.toString(a));
        BigDecimal bd2 = new BigDecimal(Double.toString(b));
        return bd1.subtract(bd2).doubleValue();
    }


    // 字符串减法，保留scale位小数
    public static String subtractToString(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.subtract(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static BigDecimal subtractDecimal(String a, String b) {
        BigDecimal bd1 = new BigDecimal(a);
        BigDecimal bd2 = new BigDecimal(b);
        return bd1.subtract(bd2);
    }

    public static String formatCompactNumber(long number) {
        // Zero and negative counts all map to the same decoded string.
        if (number <= 0) {
            return CipherUtil.decode(new byte[]{}, new byte[]{});
        }
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Counts of 10000 or more are expressed in units of ten thousand, e.g. 12345 becomes
        // 1.2345.
        double valueInUnit = number / 10000.0;
        // 保留1位小数
        BigDecimal bd = new BigDecimal(valueInUnit).setScale(1, BigDecimal.ROUND_HALF_UP);
        // Concatenating a double always prints at least one decimal, so 10000 yields "1.0" before
        // the suffix.
        return bd.doubleValue() + CipherUtil.decode(new byte[]{}, new byte[]{});
    }
}
