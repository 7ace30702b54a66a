/*
 * Holds three integer resource IDs as literal, reassignable public static ints.
 */
package app.activity.result;

public final class IntegerIds {
    public static int integer_7f04065c = 2130970204;
    public static int integer_7f040a87 = 2130971271;
    public static int integer_7f040db8 = 2130972088;
}
