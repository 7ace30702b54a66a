package com.zennotor.util;

/**
 * String helpers with the semantics of their .NET namesakes, which the video-consultation code was
 * written against: format fills {0}, {1} ... placeholders, padLeft/padRight pad to a total width.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrWhiteSpace(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Joins two parts with exactly one separator between them (an address and a path, for
     * example), whether or not either part already has it at the joint.
     */
    public static String combine(String first, String second, String separator) {
        if (isNullOrEmpty(first)) {
            return second;
        }
        if (isNullOrEmpty(second)) {
            return first;
        }
        boolean firstEnds = first.endsWith(separator);
        boolean secondStarts = second.startsWith(separator);
        if (firstEnds && secondStarts) {
            return first + second.substring(separator.length());
        }
        if (firstEnds || secondStarts) {
            return first + second;
        }
        return first + separator + second;
    }

    /**
     * Left-aligns value in a string of totalWidth characters, filling the right with padChar. A
     * longer value is returned as it is.
     */
    public static String padRight(String value, int totalWidth, char padChar) {
        StringBuilder builder = new StringBuilder(value);
        while (builder.length() < totalWidth) {
            builder.append(padChar);
        }
        return builder.toString();
    }

    /**
     * Right-aligns value in a string of totalWidth characters, filling the left with padChar. A
     * longer value is returned as it is.
     */
    public static String padLeft(String value, int totalWidth, char padChar) {
        StringBuilder builder = new StringBuilder();
        for (int i = value.length(); i < totalWidth; i++) {
            builder.append(padChar);
        }
        return builder.append(value).toString();
    }

    /**
     * Replaces each {n} in format with the n-th argument (String.valueOf). Placeholders without a
     * matching argument stay as they are.
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(format.length());
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c == '{') {
                int close = format.indexOf('}', i + 1);
                if (close > i + 1) {
                    String index = format.substring(i + 1, close);
                    if (index.chars().allMatch(Character::isDigit)) {
                        int n = Integer.parseInt(index);
                        if (args != null && n < args.length) {
                            builder.append(String.valueOf(args[n]));
                            i = close + 1;
                            continue;
                        }
                    }
                }
            }
            builder.append(c);
            i++;
        }
        return builder.toString();
    }
}
