/*
 * Groups small mode constants with two arrays of attribute resource ids.
 */
package app.resources4;

public final class StyleableIds {

    /**
     * Several values repeat (modeNone and modeDefault are both 0, modeFirst and modeSecond both
     * 1), so a value alone cannot tell these apart.
     */
    public static int modeNone = 0x0;
    public static int modeFirst = 0x1;
    public static int modeDefault = 0x0;
    public static int modeSecond = 0x1;
    public static int modeThird = 0x2;
    public static int modeFourth = 0x3;
    public static int modeFifth = 0x4;
    public static int modeSixth = 0x5;
    public static int modeSeventh = 0x6;
    /**
     * The order within each array matters, because styled attributes are looked up by their index
     * in the array.
     */
    public static int[] gridAttrs = new int[]{0x7f04070c, 0x7f040bb3};
    public static int[] listItemAttrs = new int[]{0x010100b3, 0x7f040746,
            0x7f040747, 0x7f040749, 0x7f04077d, 0x7f04078c, 0x7f04078d};
}
