/*
 * Static builders of converters for numbers and numeric text. Integer arithmetic comes from
 * addConstant, narrowing to Float, Integer and Long from castOrConvert wrappers around Number's
 * value methods, and parsing from fromString. fromString turns the text into a String before the
 * parser sees it and then goes through fromCharSequence, which chooses between the given converter
 * and a null function using Predicates.emptyTextTester.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import app.events.filter.Predicates;

public final class NumberFunctions {

    /**
     * The constant is captured once; addConstant(5) turns 3 into 8.
     */
    public static Converter<Integer, Integer> addConstant(final int coef) {
        return new Converter<Integer, Integer>() {
            public Integer convert(Integer input) {
                return NumberFunctions.addInt(coef, input);
            }
        };
    }


    public static <T, C extends CharSequence> Converter<C, T> fromCharSequence(Converter<? super C, ? extends T> converter) {
        return Functions.ifThenElse(Predicates.emptyTextTester(), converter, Functions.<T>nullFunction());
    }

    private static Integer addInt(final int coef, Integer input) {
        // Unboxes the input, so a null Integer throws NullPointerException; int overflow wraps, so
        // Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
        return input + coef;
    }

    public static Converter<Number, Float> toFloat() {
        return Functions.castOrConvert(Float.class, new Converter<Number, Float>() {
            @Override
            public Float convert(Number input) {
                return input.floatValue();
            }
        });
    }

    public static <T> Converter<CharSequence, T> fromString(Converter<? super String, ? extends T> converter) {
        // The CharSequence is first turned into a String by defaultToString, then handed to the
        // given converter.
        return fromCharSequence(Functions.wrap(Functions.defaultToString()).andThen(converter));
    }

    public static Converter<Number, Integer> toInteger() {
        return Functions.castOrConvert(Integer.class, new Converter<Number, Integer>() {

            @Override
            public Integer convert(Number input) {
                // intValue truncates fractions and narrows wider numbers, so 3.9 gives 3.
                return input.intValue();
            }
        });
    }

    public static Converter<Number, Long> toLong() {
        return Functions.castOrConvert(Long.class, new Converter<Number, Long>() {
            @Override
            public Long convert(Number input) {
                // longValue truncates toward zero, so -2.7 becomes -2.
                return input.longValue();
            }
        });
    }

    public static Converter<Integer, Integer> plusOne() {
        return NumberFunctions.addConstant(1);
    }

    public static Converter<CharSequence, Float> parseFloat() {
        return fromString(new Converter<String, Float>() {
            @Override
            public Float convert(String input) {
                // Float.parseFloat ignores surrounding whitespace and throws NumberFormatException
                // on other bad text; "1.5" gives 1.5f.
                return Float.parseFloat(input);
            }
        });
    }

    public static Converter<CharSequence, Long> parseLong() {
        return fromString(new Converter<String, Long>() {
            @Override
            public Long convert(String input) {
                // Long.parseLong does not trim whitespace and throws NumberFormatException for "
                // 12" or for values beyond the long range.
                return Long.parseLong(input);
            }
        });
    }

}
