/*
 * An enum that carries SimpleDateFormat patterns; its one style gives the date with 24-hour time
 * to the second.
 */
package com.syvetor.basis.utils.date;

/** Date patterns by name, for DateUtils.format(Date, DateStyle). */
public enum DateStyle {
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
