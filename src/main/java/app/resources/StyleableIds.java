/*
 * Gives the app's code the attribute arrays and indexes of two custom views, each field read from
 * R once, when the class is first used. Each index belongs to one array: the SlideButton_ fields
 * index SlideButton, while dashOff, dashOn, lineColor and strokeWidth index
 * EasyPayFeeCalendarViewNew despite their short names.
 */
package app.resources;

/**
 * Resource ids (styleable arrays and indexes) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleableIds {
    /**
     * Holds the same array object as R.styleable, not a copy; pass it to obtainStyledAttributes
     * and read the resulting TypedArray with the four short-named indexes at the end.
     */
    public static int[] EasyPayFeeCalendarViewNew = com.calnono.one.pl.app.R.styleable.EasyPayFeeCalendarViewNew;
    public static int[] SlideButton = com.calnono.one.pl.app.R.styleable.SlideButton;
    public static int SlideButton_slideTextColor = com.calnono.one.pl.app.R.styleable.SlideButton_slideTextColor;
    public static int SlideButton_text = com.calnono.one.pl.app.R.styleable.SlideButton_text;
    public static int SlideButton_textColor = com.calnono.one.pl.app.R.styleable.SlideButton_textColor;
    public static int SlideButton_textPaddingBottom = com.calnono.one.pl.app.R.styleable.SlideButton_textPaddingBottom;
    public static int SlideButton_textPaddingLeft = com.calnono.one.pl.app.R.styleable.SlideButton_textPaddingLeft;
    public static int SlideButton_textPaddingRight = com.calnono.one.pl.app.R.styleable.SlideButton_textPaddingRight;
    public static int SlideButton_textPaddingTop = com.calnono.one.pl.app.R.styleable.SlideButton_textPaddingTop;
    public static int SlideButton_thumbHeight = com.calnono.one.pl.app.R.styleable.SlideButton_thumbHeight;
    public static int SlideButton_thumbWidth = com.calnono.one.pl.app.R.styleable.SlideButton_thumbWidth;
    /**
     * Valid only against a TypedArray obtained with EasyPayFeeCalendarViewNew, like the three
     * fields after it.
     */
    public static int dashOff = com.calnono.one.pl.app.R.styleable.EasyPayFeeCalendarViewNew_dashOff;
    public static int dashOn = com.calnono.one.pl.app.R.styleable.EasyPayFeeCalendarViewNew_dashOn;
    public static int lineColor = com.calnono.one.pl.app.R.styleable.EasyPayFeeCalendarViewNew_lineColor;
    public static int strokeWidth = com.calnono.one.pl.app.R.styleable.EasyPayFeeCalendarViewNew_strokeWidth;
}
