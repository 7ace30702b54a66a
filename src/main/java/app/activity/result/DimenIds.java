package app.activity.result;

/**
 * Each name ends in its value in hex, for example 0x7f07006b = 2131165291, and all share second
 * byte 07. Values ascend but skip, so a neighbouring id cannot be reached by adding one. The
 * fields are not final, so they are not compile-time constants.
 */
public final class DimenIds {
    public static int dimen_7f07006b = 2131165291;
    public static int dimen_7f07006c = 2131165292;
    public static int dimen_7f07006d = 2131165293;
    public static int dimen_7f070122 = 2131165474;
    public static int dimen_7f070126 = 2131165478;
    public static int dimen_7f070157 = 2131165527;
    public static int dimen_7f07016a = 2131165546;
    public static int dimen_7f07016e = 2131165550;
    public static int dimen_7f07016f = 2131165551;
    public static int dimen_7f070221 = 2131165729;
    public static int dimen_7f070223 = 2131165731;
    public static int dimen_7f070226 = 2131165734;
    public static int dimen_7f070227 = 2131165735;
    public static int dimen_7f070228 = 2131165736;
    public static int dimen_7f070248 = 2131165768;
    public static int dimen_7f070253 = 2131165779;
    public static int dimen_7f070260 = 2131165792;
    public static int dimen_7f070261 = 2131165793;
    public static int dimen_7f070262 = 2131165794;
    public static int dimen_7f070267 = 2131165799;
    public static int dimen_7f070268 = 2131165800;
    public static int dimen_7f070269 = 2131165801;
    public static int dimen_7f07026a = 2131165802;
    public static int dimen_7f07026b = 2131165803;
    public static int dimen_7f07026c = 2131165804;
    public static int dimen_7f0704b9 = 2131166393;
    public static int dimen_7f0706e5 = 2131166949;
    public static int dimen_7f0706e6 = 2131166950;
    public static int dimen_7f07071a = 2131167002;
    public static int dimen_7f07071b = 2131167003;
    public static int dimen_7f07071c = 2131167004;
    public static int dimen_7f070783 = 2131167107;
    public static int dimen_7f070785 = 2131167109;
    public static int dimen_7f070789 = 2131167113;
    public static int dimen_7f07078c = 2131167116;
    public static int imageLabelLayoutSeparatorHeight = com.calnono.one.pl.app.R.dimen.image_label_layout_separator_height;
}
