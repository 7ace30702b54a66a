package com.zennotor.vcc.android;

/**
 * Resource ids (colours) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ColorIds {
    public static int actionBarColor = com.calnono.one.pl.app.R.color.action_bar_color;
    public static int defaultRingColor = com.calnono.one.pl.app.R.color.default_ring_color;
    public static int dialogWindowBackground = com.calnono.one.pl.app.R.color.dialog_window_background;
    public static int dialog_window_background = com.calnono.one.pl.app.R.color.dialog_window_background;
    public static int documentMaskBackground = com.calnono.one.pl.app.R.color.document_mask_background;
    public static int documentMaskLines = com.calnono.one.pl.app.R.color.document_mask_lines;
    public static int logFilesDialogBackground = com.calnono.one.pl.app.R.color.log_files_dialog_background;
    public static int progress_wheel_rim = com.calnono.one.pl.app.R.color.progress_wheel_rim;
    public static int roundButtonDefault = com.calnono.one.pl.app.R.color.round_button_default;
}
