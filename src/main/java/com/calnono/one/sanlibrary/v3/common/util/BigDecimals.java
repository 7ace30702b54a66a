/*
 * Static BigDecimal comparisons built on compareTo, so scale is ignored and 2.0 equals 2.00,
 * unlike BigDecimal.equals. A null argument throws NullPointerException.
 */
package com.calnono.one.sanlibrary.v3.common.util;

import java.math.BigDecimal;

public class BigDecimals {

    private BigDecimals(){
        // DefaultConstructor
    }

    public static boolean isEqual(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) == 0;
    }
    
    /**
     * Delegates with BigDecimal.ZERO as b, so 0.00 counts as zero. The other zero helpers work the
     * same way.
     */
    public static boolean isEqualZero(BigDecimal a) {
        return isEqual(a, BigDecimal.ZERO);
    }

    public static boolean isGreater(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) > 0;
    }
    
    public static boolean isGreaterOrEqual(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) >= 0;
    }
    
    public static boolean isGreaterOrEqualThanZero(BigDecimal a) {
        return isGreaterOrEqual(a, BigDecimal.ZERO);
    }

    public static boolean isGreaterThanZero(BigDecimal a) {
        return isGreater(a, BigDecimal.ZERO);
    }

    /**
     * Strictly less; isSmallerOrEqual also accepts a compareTo result of 0.
     */
    public static boolean isSmaller(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) < 0;
    }

    public static boolean isSmallerOrEqual(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) <= 0;
    }

    public static boolean isSmallerOrEqualThanZero(BigDecimal a) {
        return isSmallerOrEqual(a, BigDecimal.ZERO);
    }
    
    public static boolean isSmallerThanZero(BigDecimal a) {
        return isSmaller(a, BigDecimal.ZERO);
    }
}
