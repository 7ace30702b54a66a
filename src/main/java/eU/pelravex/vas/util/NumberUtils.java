/*
 * Number helpers for parsing user-entered decimals, rounding, flag tests and BigDecimal checks.
 * parseDecimal strips whitespace and parses with the default locale's NumberFormat, returning null
 * instead of throwing. The BigDecimal helpers compare by numeric value rather than by scale.
 */
package eu.pelravex.vas.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;

/**
 * Ustandaryzowane narzędzia do oblsugi liczb
 */
public class NumberUtils {

	public static float roundTo2Decimals(float amount) {
		// Math.round(float) returns an int: for example, 2.346 becomes 234.6, then 235, then 2.35.
		// Amounts whose hundredfold exceeds the int range are clamped.
		return Math.round(amount * 100F) / 100F;
	}

	public static BigDecimal parseDecimal(String value) {
            if (value == null)
                return null;
            String standarizedValue = StringUtils2.removeWhitespace(value);
            if (standarizedValue.isEmpty()) {
                return null;
            }
            try {
                // The parsed Number goes through double, so "1 234" becomes 1234.0 with scale 1.
                // NumberFormat.parse may stop at the first character it cannot parse instead of
                // failing.
                return BigDecimal.valueOf(NumberFormat.getInstance().parse(standarizedValue).doubleValue());
            } catch (Exception e) {
                return null;
            }
	}

        public static boolean notEqual(float aFloat, float anotherFloat) {
            return Float.compare(aFloat, anotherFloat) != 0;
        }

        public static boolean hasFlag(int data, int flag) {
            // True if any bit of flag is set in data; for example, data 6 with flag 3 gives 2, so
            // the result is true.
            return (data & flag) != 0;
        }

        public static boolean isNonZero(Integer integer) {
            return integer != null && integer != 0;
        }

        public static boolean isIntegral(BigDecimal value) {
            int scale = value.scale();
            if (scale == 0) {
                return true;
            }
            // special check for 0
            if (value.signum() == 0) {
                return true;
            }
            // Checks that the unscaled digits divide by 10^scale. For 12.50 the unscaled value is
            // 1250 with scale 2, and 1250 mod 100 is 50, so the result is false. For 1234.0, 12340
            // mod 10 is 0, so the result is true. BigInteger.mod is never negative, so negative
            // values are handled the same way.
            BigInteger unscaledValue = value.unscaledValue();
            BigInteger scaleFacotr = null;
            if (scale == 1) {
                scaleFacotr = BigInteger.TEN;
            } else {
                scaleFacotr = BigInteger.TEN.pow(scale);
            }
            return unscaledValue.mod(scaleFacotr).signum() == 0;
        }

        public static boolean isEqualValue(BigDecimal value, BigDecimal second) {
            // compareTo ignores scale, so 2.0 and 2.00 count as equal here, although equals would
            // say they differ.
            return value.compareTo(second) == 0;
        }

        public static BigDecimal roundUpToMultiple(BigDecimal wholeAmonut, BigDecimal multiplier) {
            // For 23 with a multiplier of 5, the remainder is 3 and the result is 23 - 3 + 5 = 25.
            // Exact multiples come back unchanged. A negative amount gives a non-positive
            // remainder, so it is also returned as is. A zero multiplier makes remainder throw
            // ArithmeticException.
            BigDecimal remainder = wholeAmonut.remainder(multiplier);
            return remainder.compareTo(BigDecimal.ZERO) > 0 ? wholeAmonut.subtract(remainder).add(multiplier) : wholeAmonut;
        }
}
