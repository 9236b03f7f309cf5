/*
 * Static helpers that find the largest element of an int array, turn a byte count into a sized
 * string by repeated division by 1024, format doubles with String.format, check that a string
 * holds only digits, and round a double to one decimal place. Each method is independent and keeps
 * no state.
 */
package unnamed;

import com.syvetor.vipgift.CipherUtil;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * Starts from arr[0], so an empty array throws ArrayIndexOutOfBoundsException and a null array
     * throws NullPointerException. For {3, 9, 2}, max goes 3, 3, 9, 9 and returns 9.
     */
    public static int findMax(int[] arr) {
        long startTime = System.currentTimeMillis();
        int max = arr[0];
        for (int i : arr) {
            if (i > max)
                max = i;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return max;
    }

    /**
     * @description byte计算，按1024逐级换算并保留num位小数
     */
    public static String formatFileSize(double fileS, int num) {
        long startTime = System.currentTimeMillis();
        double fileSizeLong = 0;
        // Each branch divides by 1024 once more and tests whether the next division would fall
        // below 1. Below 1024, the raw double is returned unrounded, for example "512.0", and num
        // is ignored. For 1536 with num 2, the value is 1.5 after one division, 1.5/1024 < 1, so
        // the result is "1.50" plus the decoded suffix.
        if ((fileSizeLong = fileS / 1024) < 1) {
            String a = fileS + CipherUtil.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return a;
        } else if ((fileSizeLong / 1024) < 1) {
            String a = new BigDecimal(Double.toString(fileSizeLong)).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + CipherUtil.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return a;
        } else if (((fileSizeLong = fileSizeLong / 1024) / 1024) < 1) {
            String a = new BigDecimal(Double.toString(fileSizeLong)).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + CipherUtil.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return a;
        } else if (((fileSizeLong = fileSizeLong / 1024) / 1024) < 1) {
            String a = new BigDecimal(Double.toString(fileSizeLong)).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + CipherUtil.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return a;
        } else {
            // Everything from 1024⁴ upward ends here, however large, divided by 1024 four times in
            // total.
            fileSizeLong = fileSizeLong / 1024;
            // Unlike the earlier branches, the BigDecimal is built from the double's exact binary
            // value rather than from Double.toString, so values near a half-up boundary may round
            // differently.
            String a = new BigDecimal(fileSizeLong).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString() + CipherUtil.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return a;
        }
    }

    /**
     * This method and the two below differ only in the decoded format pattern. String.format uses
     * the default locale, so decimal separators follow device settings.
     */
    public static String formatDecimal(double d) {
        long startTime = System.currentTimeMillis();
        String a = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), d);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    public static String formatDouble(double d) {
        long startTime = System.currentTimeMillis();
        String a = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), d);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    public static String formatNumber(double d) {
        long startTime = System.currentTimeMillis();
        String a = String.format(CipherUtil.decode(new byte[]{}, new byte[]{}), d);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return a;
    }

    /**
     * 判断字符串是否全是数字
     */
    public static boolean isDigitsOnly(String str) {
        long startTime = System.currentTimeMillis();
        // Null is rejected before the loop.
        if (str == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // An empty string never enters the loop and returns true. Character.isDigit also accepts
        // non-ASCII Unicode digits, such as Arabic-Indic ones.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public static double roundToOneDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value. 0.15 is stored as slightly less
        // than 0.15, so it rounds half-up to 0.1, while 2.25 is exact and becomes 2.3. NaN or an
        // infinite value throws NumberFormatException here.
        BigDecimal bd = new BigDecimal(value);
        double c = bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1699256368055L) System.out.println(endTime - startTime + CipherUtil.decode(new byte[]{}, new byte[]{}));
        return c;

    }

}
