package com.zennotor.vcc.android;

/**
 * Resource ids (dimensions) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class DimenResources {
    public static int carouselImageCornerRadius = com.calnono.one.pl.app.R.dimen.zen_carousel_image_corner_radius;
    public static int carousel_item_spacing = com.calnono.one.pl.app.R.dimen.zen_carousel_item_spacing;
    public static int chat_side_padding = com.calnono.one.pl.app.R.dimen.zen_chat_side_padding;
    public static int consultantAvatarSize = com.calnono.one.pl.app.R.dimen.zen_consultant_avatar_size;
    public static int fileManagerSidesSpacing = com.calnono.one.pl.app.R.dimen.zen_file_manager_sides_spacing;
    public static int minimizedHeight = com.calnono.one.pl.app.R.dimen.zen_minimized_height;
    public static int minimizedMargin = com.calnono.one.pl.app.R.dimen.zen_minimized_margin;
    public static int minimizedWidth = com.calnono.one.pl.app.R.dimen.zen_minimized_width;
    public static int quick_reply_spacing = com.calnono.one.pl.app.R.dimen.zen_quick_reply_spacing;
    public static int roundButtonRadius = com.calnono.one.pl.app.R.dimen.zen_round_button_radius;
    public static int verticalSpacing = com.calnono.one.pl.app.R.dimen.zen_vertical_spacing;
}
