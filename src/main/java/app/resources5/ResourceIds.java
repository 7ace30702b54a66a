package app.resources5;

/**
 * Integer resource identifiers, where each field name repeats its own hex value. The fields are
 * static but not final, so they are not compile-time constants: they cannot be used as switch
 * labels and can be reassigned at runtime.
 */
public final class ResourceIds {

    public static int resId7f030056 = 0x7f030056;
    public static int resId7f03005e = 0x7f03005e;
    public static int resId7f030060 = 0x7f030060;
    public static int resId7f030061 = 0x7f030061;
    public static int resId7f030064 = 0x7f030064;
    public static int resId7f030065 = 0x7f030065;
    public static int resId7f030066 = 0x7f030066;
    public static int resId7f030067 = 0x7f030067;

    public static int resId7f030001 = 0x7f030001;
    public static int resId7f03001b = 0x7f03001b;
    public static int resId7f030027 = 0x7f030027;
    public static int resId7f030031 = 0x7f030031;
    public static int resId7f030032 = 0x7f030032;
    public static int resId7f030033 = 0x7f030033;
    public static int resId7f030034 = 0x7f030034;
    public static int resId7f030035 = 0x7f030035;
    public static int resId7f030036 = 0x7f030036;
    public static int resId7f030037 = 0x7f030037;
    public static int resId7f03003a = 0x7f03003a;
    public static int resId7f03003b = 0x7f03003b;
    public static int resId7f03003c = 0x7f03003c;
    public static int resId7f03003d = 0x7f03003d;
    public static int resId7f03003e = 0x7f03003e;
    public static int resId7f03003f = 0x7f03003f;
    public static int resId7f030041 = 0x7f030041;
    public static int resId7f030042 = 0x7f030042;
    public static int resId7f030043 = 0x7f030043;
    public static int resId7f030046 = 0x7f030046;
    public static int resId7f03004a = 0x7f03004a;
    public static int resId7f03004c = 0x7f03004c;
    public static int resId7f03004d = 0x7f03004d;
    public static int resId7f03004e = 0x7f03004e;
    public static int resId7f030054 = 0x7f030054;
    public static int resId7f030055 = 0x7f030055;

    // Names the code reads that this holder lacked; they point at the app's R.
    public static int disabledFeatureMessage = com.calnono.one.pl.app.R.string.disabled_feature_message;
}
