package resourceids3;

/**
 * These fields are not final, so they can be reassigned and are not compile-time constants.
 */
public final class DrawableIds {

    public static int iconBack = R.drawable.ic_return;

    public static int iconClose = R.drawable.ic_survey_close;

    public static int iconInfo = R.drawable.ic_info;

    public static int iconAlert = R.drawable.ic_alert;

    public static int iconEye = R.drawable.ic_eye;

    public static int iconCheck = R.drawable.ic_check;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int renlaVioImage = com.calnono.one.pl.app.R.drawable.renla_vio_image;
    // (end of the names added for the importers)
}
