package app.resources.ids;

/**
 * These fields are not final, so they are not compile-time constants. Readers see any value
 * assigned at runtime.
 */
public final class DrawableIds {
    public static int drawableOne = 0x7F08019E;
    public static int drawableTwo = 0x7F0801BD;
    public static int drawableThree = 0x7F0807DC;
    public static int drawableFour = 0x7F0807DD;
    public static int drawableFive = 0x7F080896;
    public static int drawableSix = 0x7F0808EB;
    public static int drawableSeven = 0x7F080DB9;
    public static int drawableEight = 0x7F080DE7;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int errorSheetIcon = com.calnono.one.pl.app.R.drawable.error_sheet_icon;
    public static int imagePickerIcon = com.calnono.one.pl.app.R.drawable.image_picker_icon;
    public static int imagePickerImage = com.calnono.one.pl.app.R.drawable.image_picker_image;
    // (end of the names added for the importers)
}
