package com.zennotor.vcc.android;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StringIds {
    public static int acceptButtonFont = com.calnono.one.pl.app.R.string.accept_button_font;
    public static int defaultTypeface = com.calnono.one.pl.app.R.string.default_typeface;
    public static int file_size_format = com.calnono.one.pl.app.R.string.file_size_format;
    public static int fontName = com.calnono.one.pl.app.R.string.font_name;
    public static int headerFontName = com.calnono.one.pl.app.R.string.header_font_name;
    public static int regularFontName = com.calnono.one.pl.app.R.string.regular_font_name;
    public static int screenSharingTicker = com.calnono.one.pl.app.R.string.screen_sharing_ticker;
    public static int screenSharingTitle = com.calnono.one.pl.app.R.string.screen_sharing_title;
}
