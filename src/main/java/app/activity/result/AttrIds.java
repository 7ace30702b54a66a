/*
 * Holds attribute resource IDs as public static fields. They are not final, so any code can
 * reassign them, and callers read the current value rather than a constant inlined at compile
 * time.
 */
package app.activity.result;

public final class AttrIds {
    public static int attr_7f01001d = 2130771997;
    public static int attr_7f01001e = 2130771998;
    public static int attr_7f01001f = 2130771999;
    public static int attr_7f010020 = 2130772000;
    public static int attr_7f010022 = 2130772002;
    public static int attr_7f010023 = 2130772003;
    public static int attr_7f010024 = 2130772004;
    public static int attr_7f010025 = 2130772005;
    public static int imageLabelLayoutStyle = com.calnono.one.pl.app.R.attr.imageLabelLayoutStyle;
}
