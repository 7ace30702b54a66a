/*
 * Maps dimension resource names to int IDs for code that reads them through this holder instead of
 * R. The first block stores literal values, and the rest copy R.dimen fields when the class is
 * initialized. None of the fields is final, so an assignment anywhere changes what later readers
 * see without touching R.
 */
package app.activity.result;

public final class DimenIds {
    /**
     * These literal IDs are written into the source rather than read from R, so nothing here ties
     * them to the current resource table.
     */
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
    /**
     * Unlike the literals above, this value is read from R.dimen at class initialization. The
     * field name differs from the resource name, so when renaming, search by both.
     */
    public static int imageLabelLayoutSeparatorHeight = com.calnono.one.pl.app.R.dimen.image_label_layout_separator_height;

    // Names the code reads that this holder lacked; each points at R.
    public static int bigNumberInputHeight = com.calnono.one.pl.app.R.dimen.big_number_input_height;
    /**
     * The field names here are the identifiers callers use, so renaming a field breaks every
     * reader. Renaming the resource only needs the right-hand side changed.
     */
    public static int bigNumberPaddingTop = com.calnono.one.pl.app.R.dimen.big_number_padding_top;
    public static int bigNumberTextSize = com.calnono.one.pl.app.R.dimen.big_number_text_size;
    public static int cardElevation = com.calnono.one.pl.app.R.dimen.card_elevation;
    public static int cardTextSize = com.calnono.one.pl.app.R.dimen.card_text_size;
    public static int defaultContentPaddingBottom = com.calnono.one.pl.app.R.dimen.default_content_padding_bottom;
    public static int defaultElevation = com.calnono.one.pl.app.R.dimen.default_elevation;
    public static int defaultTextSize = com.calnono.one.pl.app.R.dimen.default_text_size;
    public static int dividerHorizontalMargin = com.calnono.one.pl.app.R.dimen.divider_horizontal_margin;
    public static int infoArrowHeight = com.calnono.one.pl.app.R.dimen.info_arrow_height;
    public static int infoArrowWidth = com.calnono.one.pl.app.R.dimen.info_arrow_width;
    public static int infoCornerRadius = com.calnono.one.pl.app.R.dimen.info_corner_radius;
    public static int infoInset = com.calnono.one.pl.app.R.dimen.info_inset;
    public static int infoShadowBlur = com.calnono.one.pl.app.R.dimen.info_shadow_blur;
    public static int infoStrokeWidth = com.calnono.one.pl.app.R.dimen.info_stroke_width;
    /**
     * These single-letter fields each copy the R.dimen entry of the same name.
     */
    public static int k = com.calnono.one.pl.app.R.dimen.k;
    public static int l = com.calnono.one.pl.app.R.dimen.l;
    public static int listBottomPadding = com.calnono.one.pl.app.R.dimen.list_bottom_padding;
    public static int m = com.calnono.one.pl.app.R.dimen.m;
    public static int n = com.calnono.one.pl.app.R.dimen.n;
    public static int newLabelTextSize = com.calnono.one.pl.app.R.dimen.new_label_text_size;
    public static int offerLabelTextSize = com.calnono.one.pl.app.R.dimen.offer_label_text_size;
    public static int optionElevation = com.calnono.one.pl.app.R.dimen.option_elevation;
    public static int optionTextSize = com.calnono.one.pl.app.R.dimen.option_text_size;
    /**
     * page_margin and page_offset use snake case while most of their neighbours use camel case, so
     * callers must use the exact spelling shown.
     */
    public static int page_margin = com.calnono.one.pl.app.R.dimen.page_margin;
    public static int page_offset = com.calnono.one.pl.app.R.dimen.page_offset;
    public static int pagerHorizontalMargin = com.calnono.one.pl.app.R.dimen.pager_horizontal_margin;
    public static int pagerNextItemVisible = com.calnono.one.pl.app.R.dimen.pager_next_item_visible;
    public static int shortlyLabelTextSize = com.calnono.one.pl.app.R.dimen.shortly_label_text_size;
    /**
     * The disabled and normal sign-field sizes are separate resources, so changing one does not
     * affect the other.
     */
    public static int sign_field_disabled_text_size = com.calnono.one.pl.app.R.dimen.sign_field_disabled_text_size;
    public static int sign_field_text_size = com.calnono.one.pl.app.R.dimen.sign_field_text_size;
    public static int singleItemMargin = com.calnono.one.pl.app.R.dimen.single_item_margin;
    public static int textSizeActive = com.calnono.one.pl.app.R.dimen.text_size_active;
    public static int textSizeDefault = com.calnono.one.pl.app.R.dimen.text_size_default;
}
