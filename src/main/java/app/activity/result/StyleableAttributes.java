/*
 * Gives the app's custom views one place to find the attribute arrays and positions they pass to
 * the platform's styled-attribute lookup. A view passes one int[] array here when it obtains its
 * TypedArray from the layout attributes. It then reads each value with the int indexes declared
 * after that array. An index has meaning only against its own array, so a pair must be kept
 * together: an index used with another array reads the wrong attribute. Each field is a plain
 * static, so assigning one changes what every later reader gets.
 */
package app.activity.result;

/**
 * Styleable arrays and attribute indexes that the code reads under these names; each points at the
 * app's R. The fields are not final, like the other id holders.
 */
public final class StyleableAttributes {
    public static int[] DebouncingView = com.calnono.one.pl.app.R.styleable.DebouncingView;
    public static int DebouncingView_disabledTime = com.calnono.one.pl.app.R.styleable.DebouncingView_disabledTime;
    public static int[] imageLabelLayout = com.calnono.one.pl.app.R.styleable.imageLabelLayout;
    /**
     * The index names drop the styleable prefix of their R names, so imageLabelLayoutIcon is R's
     * imageLabelLayout_imageLabelLayoutIcon; all seven of these positions read from the
     * imageLabelLayout array above.
     */
    public static int imageLabelLayoutIcon = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutIcon;
    public static int imageLabelLayoutIconTint = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutIconTint;
    public static int imageLabelLayoutLabel = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutLabel;
    public static int imageLabelLayoutSeparatorColor = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutSeparatorColor;
    public static int imageLabelLayoutSeparatorHeight = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutSeparatorHeight;
    public static int imageLabelLayoutSeparatorMarginEnd = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutSeparatorMarginEnd;
    public static int imageLabelLayoutShowSeparator = com.calnono.one.pl.app.R.styleable.imageLabelLayout_imageLabelLayoutShowSeparator;
    /**
     * The field name starts in lower case while the R styleable is GenericToolbar; the three
     * genericToolbar indexes below are positions in this array.
     */
    public static int[] genericToolbar = com.calnono.one.pl.app.R.styleable.GenericToolbar;
    public static int genericToolbarEdgeToEdge = com.calnono.one.pl.app.R.styleable.GenericToolbar_genericToolbarEdgeToEdge;
    public static int genericToolbarMode = com.calnono.one.pl.app.R.styleable.GenericToolbar_genericToolbarMode;
    public static int genericToolbarSearchEnabled = com.calnono.one.pl.app.R.styleable.GenericToolbar_genericToolbarSearchEnabled;
    /**
     * The eight upper-case indexes that follow, ACTIVE_COLOR through STEP_ICON, carry no array
     * prefix in their names, yet they are positions in this CustomProgressBar array only.
     */
    public static int[] CUSTOM_PROGRESS_BAR = com.calnono.one.pl.app.R.styleable.CustomProgressBar;
    public static int ACTIVE_COLOR = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarActiveColor;
    public static int STEP_CIRCLE_VISIBLE = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarStepCircleVisible;
    public static int SHOW_LAST_STEP_TOTAL = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarShowLastStepTotal;
    public static int SHOW_FIRST_STEP_ENTIRE = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarShowFirstStepEntire;
    public static int BAR_HEIGHT = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarBarHeight;
    public static int STEP_CIRCLE_RADIUS = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarStepCircleRadius;
    public static int STEP_TEXT_SIZE = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarStepTextSize;
    public static int STEP_ICON = com.calnono.one.pl.app.R.styleable.CustomProgressBar_customProgressBarStepIcon;
    public static int[] TRANSACTION_DETAIL_VIEW = com.calnono.one.pl.app.R.styleable.TransactionDetailView;
    public static int TRANSACTION_DETAIL_ICON = com.calnono.one.pl.app.R.styleable.TransactionDetailView_transactionDetailIcon;
    /**
     * X holds the TextInputView array; Z, Y and a0 below are its indexes for the platform hint,
     * the error message and the platform imeOptions attribute, in that order.
     */
    public static int[] X = com.calnono.one.pl.app.R.styleable.TextInputView;
    /**
     * A platform attribute declared inside a styleable gets android_ in its R index name, and it
     * is read from the same TypedArray as the custom ones.
     */
    public static int Z = com.calnono.one.pl.app.R.styleable.TextInputView_android_hint;
    public static int Y = com.calnono.one.pl.app.R.styleable.TextInputView_textInputErrorMessage;
    public static int a0 = com.calnono.one.pl.app.R.styleable.TextInputView_android_imeOptions;
    public static int[] NumericEditText = com.calnono.one.pl.app.R.styleable.NumericEditText;
    public static int NumericEditText_percentage = com.calnono.one.pl.app.R.styleable.NumericEditText_numericEditTextPercentage;
    public static int NumericEditText_integers = com.calnono.one.pl.app.R.styleable.NumericEditText_numericEditTextIntegers;
    public static int NumericEditText_decimals = com.calnono.one.pl.app.R.styleable.NumericEditText_numericEditTextDecimals;
    public static int[] SelectableContainer = com.calnono.one.pl.app.R.styleable.SelectableContainer;
    /**
     * Each SelectableContainer_ name drops the selectableContainer prefix of its attribute, so
     * SelectableContainer_checked is the selectableContainerChecked attribute.
     */
    public static int SelectableContainer_checked = com.calnono.one.pl.app.R.styleable.SelectableContainer_selectableContainerChecked;
    public static int SelectableContainer_checkLabel = com.calnono.one.pl.app.R.styleable.SelectableContainer_selectableContainerCheckLabel;
    public static int SelectableContainer_weighted = com.calnono.one.pl.app.R.styleable.SelectableContainer_selectableContainerWeighted;
    public static int SelectableContainer_checkDrawable = com.calnono.one.pl.app.R.styleable.SelectableContainer_selectableContainerCheckDrawable;
    public static int SelectableContainer_checkTypeface = com.calnono.one.pl.app.R.styleable.SelectableContainer_selectableContainerCheckTypeface;
    public static int SelectableContainer_colorLabel = com.calnono.one.pl.app.R.styleable.SelectableContainer_selectableContainerColorLabel;
    public static int SelectableContainer_headerImage = com.calnono.one.pl.app.R.styleable.SelectableContainer_selectableContainerHeaderImage;
    public static int[] SelectableContainerGroup = com.calnono.one.pl.app.R.styleable.SelectableContainerGroup;
    /**
     * This spacing index belongs to the SelectableContainerGroup array, not to the
     * SelectableContainer array above it.
     */
    public static int SelectableContainerGroup_spacing = com.calnono.one.pl.app.R.styleable.SelectableContainerGroup_selectableContainerGroupSpacing;
    /**
     * The four short-named indexes that follow (decimalsLength, integersLength, iconTint,
     * renderMode) are positions in AmountEditText only, although their names do not say so.
     */
    public static int[] amountEditText = com.calnono.one.pl.app.R.styleable.AmountEditText;
    public static int decimalsLength = com.calnono.one.pl.app.R.styleable.AmountEditText_amountEditTextDecimalsLength;
    public static int integersLength = com.calnono.one.pl.app.R.styleable.AmountEditText_amountEditTextIntegersLength;
    public static int iconTint = com.calnono.one.pl.app.R.styleable.AmountEditText_amountEditTextIconTint;
    public static int renderMode = com.calnono.one.pl.app.R.styleable.AmountEditText_amountEditTextRenderMode;
}
