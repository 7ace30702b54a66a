/*
 * Static BigDecimal helpers for comparison and arithmetic.
 */
package app.expression;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalOps {
	/**
	 * compareTo ignores scale, so 2.0 equals 2.00.
	 */
	public static boolean isEqual(BigDecimal a, BigDecimal b) {
		return a.compareTo(b) == 0;
	}

	public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
		return a.multiply(b);
	}

	public static BigDecimal subtract(BigDecimal a, BigDecimal b) {
		return a.subtract(b);
	}

	public static BigDecimal add(BigDecimal a, BigDecimal b) {
		return a.add(b);
	}

	public static boolean isLess(BigDecimal a, BigDecimal b) {
		return a.compareTo(b) < 0;
	}

	/**
	 * The result keeps the scale of a and rounds upward: 10/3 gives 4, and -10/3 gives -3.
	 */
	public static BigDecimal divideCeiling(BigDecimal a, BigDecimal b) {
		return a.divide(b, RoundingMode.CEILING);
	}
}
