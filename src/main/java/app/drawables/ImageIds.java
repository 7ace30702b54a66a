package app.drawables;

/**
 * Five mutable static identifiers, read at runtime rather than inlined.
 */
public final class ImageIds {
    public static int DRAWABLE_1 = 2131231135;
    public static int DRAWABLE_2 = 2131231143;
    public static int DRAWABLE_3 = 2131231153;
    public static int DRAWABLE_4 = 2131231451;
    public static int DRAWABLE_5 = 2131234460;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int ic_close = com.calnono.one.pl.app.R.drawable.ic_close;
    public static int ic_header_help = com.calnono.one.pl.app.R.drawable.ic_header_help;
    public static int ic_logo_placeholder = com.calnono.one.pl.app.R.drawable.ic_logo_placeholder;
    public static int ic_whats_new_info = com.calnono.one.pl.app.R.drawable.ic_whats_new_info;
    // (end of the names added for the importers)
}
