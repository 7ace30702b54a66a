/*
 * Gives the drawables one Java name each, so view code can pass these fields to resource lookups
 * without naming R itself. Each field is read from R.drawable once, when the class is first
 * initialized. Later reads see that value unless some code assigns a new one. Camel-case and
 * snake-case names sit side by side; the style of a name carries no meaning, and each field
 * mirrors exactly one R.drawable entry.
 */
package com.zennotor.vcc.android;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DrawableIds {
    /**
     * Because these statics are not final, Java never inlines them into callers; an assignment at
     * runtime therefore changes the id every later reader gets.
     */
    public static int Rdr_showfocus_or_bt = com.calnono.one.pl.app.R.drawable.rdr_showfocus_or_bt;
    public static int addFileIcon = com.calnono.one.pl.app.R.drawable.add_file_icon;
    public static int cameraIcon = com.calnono.one.pl.app.R.drawable.camera_icon;
    public static int cancelIcon = com.calnono.one.pl.app.R.drawable.cancel_icon;
    public static int chatIcon = com.calnono.one.pl.app.R.drawable.chat_icon;
    public static int checkBoxDrawable = com.calnono.one.pl.app.R.drawable.check_box_drawable;
    public static int defaultFileIcon = com.calnono.one.pl.app.R.drawable.default_file_icon;
    public static int divider = com.calnono.one.pl.app.R.drawable.divider;
    public static int dot = com.calnono.one.pl.app.R.drawable.dot;
    public static int fileChecked = com.calnono.one.pl.app.R.drawable.file_checked;
    public static int fileDownload = com.calnono.one.pl.app.R.drawable.file_download;
    public static int fileIconBackground = com.calnono.one.pl.app.R.drawable.file_icon_background;
    public static int fileUnchecked = com.calnono.one.pl.app.R.drawable.file_unchecked;
    public static int fileUpload = com.calnono.one.pl.app.R.drawable.file_upload;
    public static int filesIcon = com.calnono.one.pl.app.R.drawable.files_icon;
    public static int ic_live_bank = com.calnono.one.pl.app.R.drawable.ic_live_bank;
    public static int imagePreviewFallback = com.calnono.one.pl.app.R.drawable.image_preview_fallback;
    public static int imagePreviewPlaceholder = com.calnono.one.pl.app.R.drawable.image_preview_placeholder;
    /**
     * Both this id and the next point at R.drawable entries, so they belong in drawable lookups,
     * not in dimension lookups, whatever their names suggest.
     */
    public static int inputCornerRadius = com.calnono.one.pl.app.R.drawable.input_corner_radius;
    public static int inputStrokeWidth = com.calnono.one.pl.app.R.drawable.input_stroke_width;
    public static int lines_divider = com.calnono.one.pl.app.R.drawable.lines_divider;
    public static int negativeMask = com.calnono.one.pl.app.R.drawable.negative_mask;
    public static int neutralMask = com.calnono.one.pl.app.R.drawable.neutral_mask;
    public static int notificationIcon = com.calnono.one.pl.app.R.drawable.notification_icon;
    public static int positiveMask = com.calnono.one.pl.app.R.drawable.positive_mask;
    public static int radioButtonDrawable = com.calnono.one.pl.app.R.drawable.radio_button_drawable;
    public static int storageIcon = com.calnono.one.pl.app.R.drawable.storage_icon;
    /**
     * Here the field names differ from the resources: showPasswordIcon is icon_show and
     * hidePasswordIcon is icon_hide. When tracing which image appears, search for the resource
     * names.
     */
    public static int showPasswordIcon = com.calnono.one.pl.app.R.drawable.icon_show;
    public static int hidePasswordIcon = com.calnono.one.pl.app.R.drawable.icon_hide;
}
