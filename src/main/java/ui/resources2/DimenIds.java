/*
 * Holds dimension resource ids as public, non-final static ints: letter-named fields with literal
 * values, then named fields copied from the app's generated R.dimen class when this class
 * initialises. The values are ids, not sizes; pass one to Resources.getDimension or
 * getDimensionPixelSize to get the measurement for the current configuration. As the fields are
 * not final, assigning to one changes what every later reader sees.
 */
package ui.resources2;

public final class DimenIds {
	/**
	 * dimenUpperA through dimenUpperN are consecutive, each one above the last, and dimenUpperA
	 * equals dimenLowerZ plus one, so the two runs join into a single ascending sequence.
	 */
	public static int dimenUpperA = 2131166718;
	public static int dimenUpperB = 2131166719;
	public static int dimenUpperC = 2131166720;
	public static int dimenUpperD = 2131166721;
	public static int dimenUpperE = 2131166722;
	public static int dimenUpperF = 2131166723;
	public static int dimenUpperG = 2131166724;
	public static int dimenUpperH = 2131166725;
	public static int dimenUpperI = 2131166726;
	public static int dimenUpperJ = 2131166727;
	public static int dimenUpperK = 2131166728;
	public static int dimenUpperL = 2131166729;
	public static int dimenUpperM = 2131166730;
	public static int dimenUpperN = 2131166731;
	/**
	 * dimenLowerA lies far below the others and stands outside that sequence; from dimenLowerB on,
	 * values rise with gaps, for example by 13 from dimenLowerC to dimenLowerD.
	 */
	public static int dimenLowerA = 2131165422;
	public static int dimenLowerB = 2131166675;
	public static int dimenLowerC = 2131166676;
	public static int dimenLowerD = 2131166689;
	public static int dimenLowerE = 2131166690;
	public static int dimenLowerF = 2131166691;
	public static int dimenLowerG = 2131166692;
	public static int dimenLowerH = 2131166694;
	public static int dimenLowerI = 2131166697;
	public static int dimenLowerJ = 2131166698;
	public static int dimenLowerK = 2131166699;
	public static int dimenLowerL = 2131166700;
	public static int dimenLowerM = 2131166701;
	public static int dimenLowerN = 2131166702;
	public static int dimenLowerO = 2131166703;
	public static int dimenLowerP = 2131166704;
	public static int dimenLowerQ = 2131166707;
	public static int dimenLowerR = 2131166708;
	public static int dimenLowerS = 2131166709;
	public static int dimenLowerT = 2131166711;
	public static int dimenLowerU = 2131166712;
	public static int dimenLowerV = 2131166713;
	public static int dimenLowerW = 2131166714;
	public static int dimenLowerX = 2131166715;
	public static int dimenLowerY = 2131166716;
	public static int dimenLowerZ = 2131166717;

	// Names the importers read that this holder lacked; each points at the app's R (holders helper).
	public static int barItemMargin = com.calnono.one.pl.app.R.dimen.bar_item_margin;
	/**
	 * These values are fixed when the class loads; reassigning a field here leaves R.dimen
	 * unchanged.
	 */
	public static int bigNumberTextSize = com.calnono.one.pl.app.R.dimen.big_number_text_size;
	public static int bottomSheetTopOffset = com.calnono.one.pl.app.R.dimen.bottom_sheet_top_offset;
	public static int carouselBottomPadding = com.calnono.one.pl.app.R.dimen.carousel_bottom_padding;
	public static int chartDotInnerRadius = com.calnono.one.pl.app.R.dimen.chart_dot_inner_radius;
	public static int chartDotOuterRadius = com.calnono.one.pl.app.R.dimen.chart_dot_outer_radius;
	/**
	 * The selected-dot inner and outer radii have their own ids, separate from the plain dot
	 * radii, so each state can be read on its own.
	 */
	public static int chartLineWidth = com.calnono.one.pl.app.R.dimen.chart_line_width;
	public static int chartSelectedDotInnerRadius = com.calnono.one.pl.app.R.dimen.chart_selected_dot_inner_radius;
	public static int chartSelectedDotOuterRadius = com.calnono.one.pl.app.R.dimen.chart_selected_dot_outer_radius;
	public static int defaultIconWidth = com.calnono.one.pl.app.R.dimen.default_icon_width;
	public static int extraInfoTopMargin = com.calnono.one.pl.app.R.dimen.extra_info_top_margin;
	public static int extraLabelTopMargin = com.calnono.one.pl.app.R.dimen.extra_label_top_margin;
	/**
	 * iconHeightLarge and iconLargeHeight read two different R.dimen entries, as do the other
	 * iconHeightX and iconXHeight pairs, so choosing one name over the other picks a different
	 * resource.
	 */
	public static int iconHeightLarge = com.calnono.one.pl.app.R.dimen.icon_height_large;
	public static int iconHeightMedium = com.calnono.one.pl.app.R.dimen.icon_height_medium;
	public static int iconHeightSmall = com.calnono.one.pl.app.R.dimen.icon_height_small;
	public static int iconHeightXLarge = com.calnono.one.pl.app.R.dimen.icon_height_x_large;
	public static int iconLargeHeight = com.calnono.one.pl.app.R.dimen.icon_large_height;
	public static int iconLargeWidth = com.calnono.one.pl.app.R.dimen.icon_large_width;
	public static int iconMediumHeight = com.calnono.one.pl.app.R.dimen.icon_medium_height;
	public static int iconMediumWidth = com.calnono.one.pl.app.R.dimen.icon_medium_width;
	public static int iconSmallHeight = com.calnono.one.pl.app.R.dimen.icon_small_height;
	public static int iconSmallWidth = com.calnono.one.pl.app.R.dimen.icon_small_width;
	public static int iconXLargeHeight = com.calnono.one.pl.app.R.dimen.icon_x_large_height;
	public static int iconXLargeWidth = com.calnono.one.pl.app.R.dimen.icon_x_large_width;
	/**
	 * linkTextSize and linkTopTextSize are distinct ids and may resolve to different sizes.
	 */
	public static int linkTextSize = com.calnono.one.pl.app.R.dimen.link_text_size;
	public static int linkTopTextSize = com.calnono.one.pl.app.R.dimen.link_top_text_size;
	public static int notificationTopMargin = com.calnono.one.pl.app.R.dimen.notification_top_margin;
	public static int screenHorizontalMargin = com.calnono.one.pl.app.R.dimen.screen_horizontal_margin;
	/**
	 * The four summaryPadding fields are separate ids, one per side, so each side can be read
	 * alone.
	 */
	public static int summaryPaddingBottom = com.calnono.one.pl.app.R.dimen.summary_padding_bottom;
	public static int summaryPaddingLeft = com.calnono.one.pl.app.R.dimen.summary_padding_left;
	public static int summaryPaddingRight = com.calnono.one.pl.app.R.dimen.summary_padding_right;
	public static int summaryPaddingTop = com.calnono.one.pl.app.R.dimen.summary_padding_top;
	public static int textItemLineHeight = com.calnono.one.pl.app.R.dimen.text_item_line_height;
	public static int textItemTextSize = com.calnono.one.pl.app.R.dimen.text_item_text_size;
	public static int textItemTopMargin = com.calnono.one.pl.app.R.dimen.text_item_top_margin;
	/**
	 * text_black and ui_spacing_24 keep the snake_case names of their R.dimen entries, unlike the
	 * camelCase fields above; text_black is still a dimension id.
	 */
	public static int text_black = com.calnono.one.pl.app.R.dimen.text_black;
	public static int ui_spacing_24 = com.calnono.one.pl.app.R.dimen.ui_spacing_24;
	// (end of the names added for the importers)
}
