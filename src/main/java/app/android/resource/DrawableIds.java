/*
 * Holds public static int fields for other code to read. drawableA to drawableS carry fixed
 * numbers that rise from A to S. The named fields copy their values from R entries when the class
 * is first initialised, and being non-final, any of them can be reassigned at run time.
 */
package app.android.resource;

public final class DrawableIds {
    public static int drawableA = 2131165550;

    public static int drawableB = 2131165551;

    public static int drawableC = 2131165558;

    public static int drawableD = 2131165572;

    public static int drawableE = 2131165726;

    public static int drawableF = 2131165753;

    public static int drawableG = 2131165756;

    public static int drawableH = 2131165769;

    public static int drawableI = 2131165847;

    public static int drawableJ = 2131165848;

    public static int drawableK = 2131165851;

    public static int drawableL = 2131166277;

    public static int drawableM = 2131166381;

    public static int drawableN = 2131166906;

    public static int drawableO = 2131166907;

    public static int drawableP = 2131166911;

    public static int drawableQ = 2131166912;

    public static int drawableR = 2131166913;

    public static int drawableS = 2131166914;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int groupHeader = com.calnono.one.pl.app.R.style.GroupHeader;
    public static int labelWidth = com.calnono.one.pl.app.R.drawable.label_width;
    /**
     * Not every named field comes from R.drawable. groupHeader reads R.style.GroupHeader and
     * pickerMinWidth reads R.dimen.picker_min_width, so the holder's name does not fix what kind
     * of entry a field copies.
     */
    public static int pickerMinWidth = com.calnono.one.pl.app.R.dimen.picker_min_width;
    public static int primaryColor = com.calnono.one.pl.app.R.drawable.primary_color;
    public static int secondaryColor = com.calnono.one.pl.app.R.drawable.secondary_color;
    // (end of the names added for the importers)
}
