/*
 * Turns null into an empty string and returns every other value unchanged.
 */
package com.telmeno.core.base.utils;

/** Values for the string fields of the bid requests, which take no null. */
public final class TokenEncoder {

    public static String encode(String value) {
        return value == null ? "" : value;
    }
}
