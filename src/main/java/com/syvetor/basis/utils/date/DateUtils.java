/*
 * Formats and parses dates with SimpleDateFormat instances kept per pattern in a map of
 * ThreadLocals. Each thread gets its own formatter, since SimpleDateFormat is not thread-safe, and
 * the map is touched only inside the synchronized getFormatter. The patterns, the fixed date
 * string parsed by isBeforeMillis and isAfterDefault, and the printed suffixes come from
 * CipherUtil.decode. Every format path ends in formatWithLocale or formatMillis, which fall back
 * to DEFAULT_PATTERN for an empty pattern and return "" rather than throw when no formatter can be
 * built or formatting fails. Each method also times itself and prints the elapsed milliseconds
 * when they pass a fixed threshold.
 */
package com.syvetor.basis.utils.date;

import android.text.TextUtils;

import com.syvetor.basis.utils.DateTimeUtils;
import com.syvetor.vipgift.CipherUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils {
    /**
     * Decoded once when the class loads. DEFAULT_PATTERN is the fallback for empty patterns and
     * the pattern all parsing here uses.
     */
    public static final String DATE_PATTERN = CipherUtil.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = CipherUtil.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by pattern string; each value builds one formatter per thread on that thread's first
     * get().
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String format(Date date) {
        // Same as formatDefault: DEFAULT_PATTERN in the default locale.
        return formatDefault(date);
    }

    public static String format(Date date, DateStyle style) {
        return formatWithPattern(date, style.getValue());
    }

    /** Whole days from the day of {@code to} to the day of {@code from}, both in the default pattern; -1 if either doesn't parse. */
    public static int getDayDiff(String from, String to) {
        // A null formatter or a string that doesn't parse throws inside the try, and both end in
        // -1.
        SimpleDateFormat formatter = getFormatter(DEFAULT_PATTERN, Locale.getDefault());
        try {
            Date fromDate = formatter.parse(from);
            Date toDate = formatter.parse(to);
            // Arguments go to daysBetween as (to, from), so a from one calendar day after to gives
            // 1.
            return (int) DateTimeUtils.daysBetween(toDate.getTime(), fromDate.getTime());
        } catch (Exception e) {
            return -1;
        }
    }

    public static String formatDefault(Date date) {
        long start = System.currentTimeMillis();
        // The start and elapsed pairs only measure time; they never change the returned value.
        String formatWithPattern = formatWithPattern(date, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368127L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return formatWithPattern;
    }

    public static String formatWithPattern(Date date, String str) {
        long start = System.currentTimeMillis();
        String formatted = formatWithLocale(date, str, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368127L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static String formatWithLocale(Date date, String str, Locale locale) {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either falls back to DEFAULT_PATTERN.
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_PATTERN;
        }

        String str2 = "";
        SimpleDateFormat simpleDateFormat = getFormatter(str, locale);
        // getFormatter returns null when the SimpleDateFormat constructor threw, for example on an
        // invalid pattern letter, and the method then returns "".
        if (simpleDateFormat == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368127L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            try {
                // An IllegalArgumentException from formatting leaves the result as "".
                str2 = simpleDateFormat.format(date);
            } catch (IllegalArgumentException e) {
                ;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368127L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
    }

    public static String formatDefaultWithLocale(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        String formatWithLocale = formatWithLocale(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368127L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return formatWithLocale;
    }

    public static String formatMillis(long j, String str) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            str = DEFAULT_PATTERN;
        }
        SimpleDateFormat simpleDateFormat = getFormatter(str, Locale.getDefault());
        String format = "";
        if (simpleDateFormat == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368127L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            try {
                // DateFormat.format(Object) accepts a Number as epoch milliseconds, so j is
                // formatted as an instant in the device's time zone; any IllegalArgumentException
                // leaves "".
                format = simpleDateFormat.format(Long.valueOf(j));
            } catch (IllegalArgumentException e) {
                ;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368127L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return format;
        }
    }

    // 按格式串缓存线程本地的 SimpleDateFormat
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long start = System.currentTimeMillis();
        // The lookup runs under the class lock, so two threads never use the HashMap at the same
        // time.
        ThreadLocal<SimpleDateFormat> loc = formatCache.get(pattern);
        if (loc == null) {
            // initialValue builds the formatter in the given locale, or in the default locale when
            // locale is null; a constructor failure is swallowed and yields null.
            loc = new ThreadLocal<SimpleDateFormat>() {
                protected SimpleDateFormat createFormatter() {
                    long innerStart = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        if (locale == null) {
                            simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            simpleDateFormat = new SimpleDateFormat(pattern, locale);
                        }
                    } catch (Exception e) {
                        ;
                    }

                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1699256368127L) {
                        System.out.println(innerElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }

                @Override
                protected SimpleDateFormat initialValue() {
                    long innerStart = System.currentTimeMillis();
                    SimpleDateFormat createFormatter = createFormatter();
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1699256368127L) {
                        System.out.println(innerElapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                    }
                    return createFormatter;
                }
            };
            // This get() runs initialValue for the current thread. The ThreadLocal is stored only
            // when the pattern yields a formatter, so an invalid pattern is rebuilt, and fails
            // again, on every call instead of being cached.
            if (loc.get() != null) {
                formatCache.put(pattern, loc);
            }
        }
        // For a cached pattern, a thread calling for the first time gets its own new formatter
        // through initialValue.
        SimpleDateFormat formatter = loc.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1699256368127L) {
            System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
        }
        return formatter;
    }

    public static boolean isBeforeMillis(long defTime) {
        long start = System.currentTimeMillis();
        try {
            // Parses the fixed date string on every call and returns true only when that moment is
            // earlier than defTime; a ParseException gives false.
            Date parse = getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(CipherUtil.decode(new byte[]{}, new byte[]{}));
            if (parse == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1699256368127L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (parse.getTime() < defTime) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1699256368127L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1699256368127L) {
                    System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368127L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static boolean isAfterDefault(Date date) {
        long start = System.currentTimeMillis();
        try {
            // True only when date is strictly after the parsed moment; an equal moment gives
            // false, and so does a parse failure.
            boolean after = date.after(getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(CipherUtil.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368127L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1699256368127L) {
                System.out.println(elapsed + CipherUtil.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
