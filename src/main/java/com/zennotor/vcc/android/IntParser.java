/*
 * Parses a decimal int and returns 0 instead of throwing whenever Integer.parseInt rejects the
 * text.
 */
package com.zennotor.vcc.android;

public class IntParser {
    public static Integer parseInt(String str) {
        try {
            return Integer.parseInt( str );
        } catch (NumberFormatException e) {
            // Null, non-numeric text and values outside int range all end here, so "0" and "abc"
            // both yield 0 and callers can't tell them apart.
            return 0;
        }
    }
}
