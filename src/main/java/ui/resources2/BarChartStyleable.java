/*
 * Assigns R's styleable arrays and attribute indexes to static fields when the class is
 * initialized, grouped per view. Each int[] is the attribute set to pass to
 * obtainStyledAttributes. Each int after it is a position in the TypedArray that call returns, and
 * it is valid only with the array of its own group. Many field names do not match the attribute
 * names on the right, so match fields by their R name, not by the field name. Because the fields
 * are not final, they are not compile-time constants and cannot serve as case labels in a Java
 * switch or as annotation values.
 */
package ui.resources2;

/**
 * Styleable arrays and attribute indexes that the component views of com.calnono.one.components
 * read under these names; each points at the app's R (values/flame8.xml). The fields are not
 * final, like the other id holders.
 */
public final class BarChartStyleable {
    // OneSearchEditText
    public static int[] oneSearchEditText = com.calnono.one.pl.app.R.styleable.OneSearchEditText;
    /**
     * Indexes only into oneSearchEditText. Used with a TypedArray obtained from any other array,
     * it reads whatever attribute sits at that position instead.
     */
    public static int oneSearchEditTextDeliveryDelay = com.calnono.one.pl.app.R.styleable.OneSearchEditText_oneSearchDeliveryDelay;

    // OneProgressBar
    public static int[] styleable = com.calnono.one.pl.app.R.styleable.OneProgressBar;
    /**
     * These indexes have generic names with no view prefix, from styleable for the array to
     * stateAttr. They are easy to confuse with other groups' indexes, but each is valid only with
     * the OneProgressBar array just above them.
     */
    public static int primaryColorAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressPrimaryColor;
    public static int secondaryColorAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressSecondaryColor;
    public static int animatedAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressAnimated;
    public static int durationAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressDuration;
    public static int shapeAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressShape;
    public static int stateAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressState;
    // OneCheckBox
    public static int[] oneCheckBox = com.calnono.one.pl.app.R.styleable.OneCheckBox;
    /**
     * The unchecked and checked descriptions are separate attributes, each with its own index. An
     * attribute left out of the XML leaves its TypedArray slot empty, so a typed getter called
     * with a default returns that default.
     */
    public static int oneCheckBoxUncheckedContentDescription = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxUncheckedContentDescription;
    public static int oneCheckBoxCheckedContentDescription = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxCheckedContentDescription;
    public static int oneCheckBoxLabelTextMaxLines = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxLabelTextMaxLines;
    public static int oneCheckBoxLabelText = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxLabelText;
    public static int oneCheckBoxLabelTitle = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxLabelTitle;
    public static int oneCheckBoxSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxSuffixIdTag;
    public static int oneCheckBoxState = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxState;
    // OneInputActionView
    public static int[] oneInputActionView = com.calnono.one.pl.app.R.styleable.OneInputActionView;
    /**
     * Here the field names follow the attribute names, minus the leading one, e.g.
     * oneInputActionViewActionText points at OneInputActionView_oneInputActionViewActionText.
     */
    public static int oneInputActionViewState = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewState;
    public static int oneInputActionViewActionText = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewActionText;
    public static int oneInputActionViewActionWidth = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewActionWidth;
    public static int oneInputActionViewSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewSuffixIdTag;
    // OneInputSelectView
    public static int[] oneInputSelectView = com.calnono.one.pl.app.R.styleable.OneInputSelectView;
    /**
     * Same pattern as the action-view group; the four indexes are valid only with
     * oneInputSelectView.
     */
    public static int oneInputSelectViewState = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewState;
    public static int oneInputSelectViewLabelText = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewLabelText;
    public static int oneInputSelectViewCustomBackground = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewCustomBackground;
    public static int oneInputSelectViewSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewSuffixIdTag;
    // OneInputDateView
    public static int[] OneDateInputViewAttrs = com.calnono.one.pl.app.R.styleable.OneInputDateView;
    /**
     * These names contain android_input_ and android_icn_ parts, yet they point at the view's own
     * oneInputDate attributes. For example, OneInputDateView_android_input_hint is the index of
     * oneInputDateHint within OneDateInputViewAttrs.
     */
    public static int OneInputDateView_android_input_state = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateState;
    public static int OneInputDateView_android_input_hint = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateHint;
    public static int OneInputDateView_android_input_label_text = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateLabelText;
    public static int OneInputDateView_android_icn_suffix_tag = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateSuffixIdTag;
    public static int OneInputDateView_android_content_action = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateContentAction;
    // OneInputSearchView
    public static int[] OneInputSearchView = com.calnono.one.pl.app.R.styleable.OneInputSearchView;
    /**
     * The names one_input_is_deletable and one_input_regular_id_tag_suffix appear again under
     * OneInputRegularView. The two sets are separate fields with values from different arrays, so
     * each must be read from its own view's TypedArray.
     */
    public static int OneInputSearchView_one_input_state = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchState;
    public static int OneInputSearchView_one_input_max_length = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchMaxLength;
    public static int OneInputSearchView_one_input_text = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchText;
    public static int OneInputSearchView_one_input_hint = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchHint;
    public static int OneInputSearchView_one_input_is_deletable = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchIsDeletable;
    public static int OneInputSearchView_one_input_regular_id_tag_suffix = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchIdTagSuffix;
    public static int OneInputSearchView_one_input_cursor_res = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchCursorRes;
    // OneInputViewImpl
    public static int[] OneInputViewAttrs = com.calnono.one.pl.app.R.styleable.OneInputView;
    /**
     * Eleven indexes into OneInputViewAttrs, whose field name ends in Attrs rather than matching
     * the R name OneInputView. Their names also carry android_input_ while the attributes are the
     * view's own oneInput ones.
     */
    public static int OneInputView_android_input_state = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputState;
    public static int OneInputView_android_input_hint = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputHint;
    public static int OneInputView_android_input_label_text = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputLabelText;
    public static int OneInputView_android_input_text = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputText;
    public static int OneInputView_android_input_imeOptions = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputImeOptions;
    public static int OneInputView_android_content_description = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputContentDescription;
    public static int OneInputView_android_input_gravity = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputGravity;
    public static int OneInputView_android_input_autoSizeEnabled = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputAutoSizeEnabled;
    public static int OneInputView_android_input_textColor = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputTextColor;
    public static int OneInputView_android_input_textSize = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputTextSize;
    public static int OneInputView_android_input_maxLength = com.calnono.one.pl.app.R.styleable.OneInputView_oneInputMaxLength;
    // OneLoaderPrimaryView
    public static int[] loaderPrimary = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView;
    /**
     * The primary and big-page loaders both have Title, Message, RawRes and TestTag indexes, but
     * these come from different arrays, so loaderPrimaryTitle and loaderBigPageTitle are not
     * interchangeable.
     */
    public static int loaderPrimaryTitle = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryTitle;
    public static int loaderPrimaryMessage = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryMessage;
    public static int loaderPrimaryRawRes = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryRawRes;
    public static int loaderPrimaryTestTag = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryTestTag;
    // OneLoaderBigPageView
    public static int[] loaderBigPage = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView;
    /**
     * Beyond the primary loader's set, the big-page loader also has its own footer and footer-icon
     * attributes.
     */
    public static int loaderBigPageTitle = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageTitle;
    public static int loaderBigPageMessage = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageMessage;
    public static int loaderBigPageFooter = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageFooter;
    public static int loaderBigPageFooterIcon = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageFooterIcon;
    public static int loaderBigPageRawRes = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageRawRes;
    public static int loaderBigPageTestTag = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageTestTag;
    // OneSummaryDetailView (values/loader10.xml)
    public static int[] OneSummaryDetailView = com.calnono.one.pl.app.R.styleable.OneSummaryDetailView;
    /**
     * The open and close descriptions and icon texts come in pairs. The field names drop the
     * oneSummaryDetail part of the attribute names, so openContentDesc is the index of
     * oneSummaryDetailOpenContentDesc.
     */
    public static int OneSummaryDetailView_openContentDesc = com.calnono.one.pl.app.R.styleable.OneSummaryDetailView_oneSummaryDetailOpenContentDesc;
    public static int OneSummaryDetailView_closeContentDesc = com.calnono.one.pl.app.R.styleable.OneSummaryDetailView_oneSummaryDetailCloseContentDesc;
    public static int OneSummaryDetailView_openIconText = com.calnono.one.pl.app.R.styleable.OneSummaryDetailView_oneSummaryDetailOpenIconText;
    public static int OneSummaryDetailView_closeIconText = com.calnono.one.pl.app.R.styleable.OneSummaryDetailView_oneSummaryDetailCloseIconText;
    // OneFloatingButton
    public static int[] oneFloatingButton = com.calnono.one.pl.app.R.styleable.OneFloatingButton;
    /**
     * The left and right icons, title and subtitle, and font scaling are each separate attributes
     * with separate indexes within oneFloatingButton.
     */
    public static int oneFloatingButtonFontScaling = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonFontScaling;
    public static int oneFloatingButtonLabelTitle = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonLabelTitle;
    public static int oneFloatingButtonLabelSubTitle = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonLabelSubTitle;
    public static int oneFloatingButtonIconRight = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonIconRight;
    public static int oneFloatingButtonIconLeft = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonIconLeft;
    public static int oneFloatingButtonSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonSuffixIdTag;
    public static int oneFloatingButtonCustomContentDescription = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonCustomContentDescription;
    public static int oneFloatingButtonState = com.calnono.one.pl.app.R.styleable.OneFloatingButton_oneFloatingButtonState;
    // OneAlertView
    public static int[] alertView = com.calnono.one.pl.app.R.styleable.OneAlertView;
    /**
     * alertFontScaling and alertTextScaling point at two different attributes, oneAlertFontScaling
     * and oneAlertTextScaling, each with its own index.
     */
    public static int alertFontScaling = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertFontScaling;
    public static int alertColorBackground = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertColorBackground;
    public static int alertIconDrawable = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertIconDrawable;
    public static int alertText = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertText;
    public static int alertTitle = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertTitle;
    public static int alertLinkText = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertLinkText;
    public static int alertIconSize = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertIconSize;
    public static int alertType = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertType;
    public static int alertTextScaling = com.calnono.one.pl.app.R.styleable.OneAlertView_oneAlertTextScaling;
    // OneInputRegularView
    public static int[] OneInputRegularView = com.calnono.one.pl.app.R.styleable.OneInputRegularView;
    /**
     * Same names as in the search-view group, but these are indexes within OneInputRegularView;
     * the clear content description has no counterpart there.
     */
    public static int OneInputRegularView_one_input_is_deletable = com.calnono.one.pl.app.R.styleable.OneInputRegularView_oneInputRegularIsDeletable;
    public static int OneInputRegularView_one_input_regular_id_tag_suffix = com.calnono.one.pl.app.R.styleable.OneInputRegularView_oneInputRegularIdTagSuffix;
    public static int OneInputRegularView_one_input_clear_content_description = com.calnono.one.pl.app.R.styleable.OneInputRegularView_oneInputRegularClearContentDescription;
    // OneInputAmountView
    public static int[] OneInputAmountView = com.calnono.one.pl.app.R.styleable.OneInputAmountView;
    /**
     * The field names keep only the part after oneInputAmount, e.g. decimalsLength is the index of
     * oneInputAmountDecimalsLength.
     */
    public static int OneInputAmountView_decimalsLength = com.calnono.one.pl.app.R.styleable.OneInputAmountView_oneInputAmountDecimalsLength;
    public static int OneInputAmountView_maxIntegerDigits = com.calnono.one.pl.app.R.styleable.OneInputAmountView_oneInputAmountMaxIntegerDigits;
    public static int OneInputAmountView_renderMode = com.calnono.one.pl.app.R.styleable.OneInputAmountView_oneInputAmountRenderMode;
    public static int OneInputAmountView_suffixIdTag = com.calnono.one.pl.app.R.styleable.OneInputAmountView_oneInputAmountSuffixIdTag;
    // OnePeriodSelectorView
    public static int[] periodSelectorStyleable = com.calnono.one.pl.app.R.styleable.OnePeriodSelectorView;
    /**
     * These names end in Attr and drop the onePeriodSelector part, like the OneProgressBar group.
     * stateAttr above and previousStateAttr here therefore belong to different arrays.
     */
    public static int previousStateAttr = com.calnono.one.pl.app.R.styleable.OnePeriodSelectorView_onePeriodSelectorPreviousState;
    public static int labelAttr = com.calnono.one.pl.app.R.styleable.OnePeriodSelectorView_onePeriodSelectorLabel;
    public static int nextStateAttr = com.calnono.one.pl.app.R.styleable.OnePeriodSelectorView_onePeriodSelectorNextState;
    public static int textStyleAttr = com.calnono.one.pl.app.R.styleable.OnePeriodSelectorView_onePeriodSelectorTextStyle;
    /**
     * This pair has no heading of its own. Its index points at an attribute named just
     * suffixIdTag, without the view prefix the other groups carry.
     */
    public static int[] oneBarLinearGraphView = com.calnono.one.pl.app.R.styleable.OneBarLinearGraphView;
    /**
     * Valid only with oneBarLinearGraphView, the one array in this class named for a bar graph.
     */
    public static int suffixIdTagIndex = com.calnono.one.pl.app.R.styleable.OneBarLinearGraphView_suffixIdTag;
}
