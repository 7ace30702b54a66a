package ui.resources2;

/**
 * Resource ids (styleable arrays and indexes) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleableIds {
    public static int contentDescriptionIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_contentDescription;
    public static int drawableResColorIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_drawableResColor;
    public static int fontScalingIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_fontScaling;
    public static int iconLeftIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_iconLeft;
    public static int iconRightIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_iconRight;
    public static int iconTopIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_iconTop;
    public static int importantForAccessibilityIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_importantForAccessibility;
    public static int linkEnabledIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_linkEnabled;
    public static int[] oneLinkView = com.calnono.one.pl.app.R.styleable.OneLinkView;
    public static int selectedIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_selected;
    public static int sizeTextScalingIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_sizeTextScaling;
    public static int stateIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_state;
    public static int suffixIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_suffix;
    public static int textAppearanceIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_textAppearance;
    public static int textIndex = com.calnono.one.pl.app.R.styleable.OneLinkView_text;
}
