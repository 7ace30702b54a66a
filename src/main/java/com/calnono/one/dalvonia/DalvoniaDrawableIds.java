package com.calnono.one.dalvonia;

/**
 * Two drawable resource ids. The fields are non-final, so a reassignment is seen by every reader.
 */
public final class DalvoniaDrawableIds {

    public static int drawableIconFirst = 2131232990;

    public static int drawableIconSecond = 2131233016;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int icon_sca_error = com.calnono.one.pl.app.R.drawable.icon_sca_error;
    public static int icon_sca_expired = com.calnono.one.pl.app.R.drawable.icon_sca_expired;
    // (end of the names added for the importers)
}
