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
}
