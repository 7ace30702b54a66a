package ui.resources2;

/**
 * Styleable arrays and attribute indexes that the component views of com.calnono.one.components
 * read under these names; each points at the app's R (values/flame8.xml). The fields are not
 * final, like the other id holders.
 */
public final class BarChartStyleable {
    // OneSearchEditText
    public static int[] oneSearchEditText = com.calnono.one.pl.app.R.styleable.OneSearchEditText;
    public static int oneSearchEditTextDeliveryDelay = com.calnono.one.pl.app.R.styleable.OneSearchEditText_oneSearchDeliveryDelay;

    // OneProgressBar
    public static int[] styleable = com.calnono.one.pl.app.R.styleable.OneProgressBar;
    public static int primaryColorAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressPrimaryColor;
    public static int secondaryColorAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressSecondaryColor;
    public static int animatedAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressAnimated;
    public static int durationAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressDuration;
    public static int shapeAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressShape;
    public static int stateAttr = com.calnono.one.pl.app.R.styleable.OneProgressBar_oneProgressState;
    // OneCheckBox
    public static int[] oneCheckBox = com.calnono.one.pl.app.R.styleable.OneCheckBox;
    public static int oneCheckBoxUncheckedContentDescription = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxUncheckedContentDescription;
    public static int oneCheckBoxCheckedContentDescription = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxCheckedContentDescription;
    public static int oneCheckBoxLabelTextMaxLines = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxLabelTextMaxLines;
    public static int oneCheckBoxLabelText = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxLabelText;
    public static int oneCheckBoxLabelTitle = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxLabelTitle;
    public static int oneCheckBoxSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxSuffixIdTag;
    public static int oneCheckBoxState = com.calnono.one.pl.app.R.styleable.OneCheckBox_oneCheckBoxState;
    // OneInputActionView
    public static int[] oneInputActionView = com.calnono.one.pl.app.R.styleable.OneInputActionView;
    public static int oneInputActionViewState = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewState;
    public static int oneInputActionViewActionText = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewActionText;
    public static int oneInputActionViewActionWidth = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewActionWidth;
    public static int oneInputActionViewSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneInputActionView_oneInputActionViewSuffixIdTag;
    // OneInputSelectView
    public static int[] oneInputSelectView = com.calnono.one.pl.app.R.styleable.OneInputSelectView;
    public static int oneInputSelectViewState = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewState;
    public static int oneInputSelectViewLabelText = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewLabelText;
    public static int oneInputSelectViewCustomBackground = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewCustomBackground;
    public static int oneInputSelectViewSuffixIdTag = com.calnono.one.pl.app.R.styleable.OneInputSelectView_oneInputSelectViewSuffixIdTag;
    // OneInputDateView
    public static int[] OneDateInputViewAttrs = com.calnono.one.pl.app.R.styleable.OneInputDateView;
    public static int OneInputDateView_android_input_state = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateState;
    public static int OneInputDateView_android_input_hint = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateHint;
    public static int OneInputDateView_android_input_label_text = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateLabelText;
    public static int OneInputDateView_android_icn_suffix_tag = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateSuffixIdTag;
    public static int OneInputDateView_android_content_action = com.calnono.one.pl.app.R.styleable.OneInputDateView_oneInputDateContentAction;
    // OneInputSearchView
    public static int[] OneInputSearchView = com.calnono.one.pl.app.R.styleable.OneInputSearchView;
    public static int OneInputSearchView_one_input_state = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchState;
    public static int OneInputSearchView_one_input_max_length = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchMaxLength;
    public static int OneInputSearchView_one_input_text = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchText;
    public static int OneInputSearchView_one_input_hint = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchHint;
    public static int OneInputSearchView_one_input_is_deletable = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchIsDeletable;
    public static int OneInputSearchView_one_input_regular_id_tag_suffix = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchIdTagSuffix;
    public static int OneInputSearchView_one_input_cursor_res = com.calnono.one.pl.app.R.styleable.OneInputSearchView_oneInputSearchCursorRes;
    // OneInputViewImpl
    public static int[] OneInputViewAttrs = com.calnono.one.pl.app.R.styleable.OneInputView;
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
    public static int loaderPrimaryTitle = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryTitle;
    public static int loaderPrimaryMessage = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryMessage;
    public static int loaderPrimaryRawRes = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryRawRes;
    public static int loaderPrimaryTestTag = com.calnono.one.pl.app.R.styleable.OneLoaderPrimaryView_oneLoaderPrimaryTestTag;
    // OneLoaderBigPageView
    public static int[] loaderBigPage = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView;
    public static int loaderBigPageTitle = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageTitle;
    public static int loaderBigPageMessage = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageMessage;
    public static int loaderBigPageFooter = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageFooter;
    public static int loaderBigPageFooterIcon = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageFooterIcon;
    public static int loaderBigPageRawRes = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageRawRes;
    public static int loaderBigPageTestTag = com.calnono.one.pl.app.R.styleable.OneLoaderBigPageView_oneLoaderBigPageTestTag;
}
