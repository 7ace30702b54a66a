/*
 * Pairs each custom view's styleable array with the int indexes that the view reads from the
 * TypedArray it obtains for that array. An index is valid only against the array declared right
 * above it in this class.
 */
package app.android.resource;

import com.calnono.one.pl.app.R;

/**
 * Styleable attribute arrays and indexes of the marketplace's custom views. Not final, like the
 * other holders here: each value is read from R at run time.
 */
public final class StyleableAttrs {
    /**
     * The field name differs from the R styleable name VasNumberPicker; the three numberPicker
     * indexes below are positions in it.
     */
    public static int[] numberPicker = R.styleable.VasNumberPicker;

    public static int numberPickerIncrementIcon = R.styleable.VasNumberPicker_numberPickerIncrementIcon;

    public static int numberPickerDecrementIcon = R.styleable.VasNumberPicker_numberPickerDecrementIcon;

    public static int numberPickerButtonPadding = R.styleable.VasNumberPicker_numberPickerButtonPadding;

    /**
     * QR_IMAGE_VIEW is R's VasQRImageView, and its one index is the qrImageScale attribute.
     */
    public static int[] QR_IMAGE_VIEW = R.styleable.VasQRImageView;

    public static int QR_IMAGE_VIEW_SCALE = R.styleable.VasQRImageView_qrImageScale;

    /**
     * SpacingTrimTextView is R's NoEmptySpaceTextView under another name; its two indexes keep the
     * R attribute names noTopSpace and noBottomSpace.
     */
    public static int[] SpacingTrimTextView = R.styleable.NoEmptySpaceTextView;

    public static int SpacingTrimTextView_noTopSpace = R.styleable.NoEmptySpaceTextView_noTopSpace;

    public static int SpacingTrimTextView_noBottomSpace = R.styleable.NoEmptySpaceTextView_noBottomSpace;

    public static int[] FitBoundsTextView = R.styleable.FitBoundsTextView;

    public static int FitBoundsTextView_maxRelativeTextSize = R.styleable.FitBoundsTextView_maxRelativeTextSize;

    public static int FitBoundsTextView_maxTextSize = R.styleable.FitBoundsTextView_maxTextSize;

    public static int[] LabeledDoubleText = R.styleable.LabeledDoubleText;

    public static int LabeledDoubleText_leftLabel = R.styleable.LabeledDoubleText_leftLabel;

    public static int LabeledDoubleText_rightLabel = R.styleable.LabeledDoubleText_rightLabel;

    public static int[] LabeledTripleText = R.styleable.LabeledTripleText;

    public static int LabeledTripleText_middleLabel = R.styleable.LabeledTripleText_middleLabel;

    public static int[] ProgressBarWithText = R.styleable.ProgressBarWithText;

    /**
     * The three ProgressBarWithText indexes point at platform attributes (android:text,
     * android:textColor, android:textSize) declared in that styleable, and they are read from the
     * same TypedArray.
     */
    public static int ProgressBarWithText_text = R.styleable.ProgressBarWithText_android_text;

    public static int ProgressBarWithText_textColor = R.styleable.ProgressBarWithText_android_textColor;

    public static int ProgressBarWithText_textSize = R.styleable.ProgressBarWithText_android_textSize;

    public static int[] ParallaxScrollView = R.styleable.ParallaxScrollView;

    public static int ParallaxScrollView_baseFactor = R.styleable.ParallaxScrollView_baseFactor;

    public static int ParallaxScrollView_baseDistance = R.styleable.ParallaxScrollView_baseDistance;

    public static int ParallaxScrollView_factorStep = R.styleable.ParallaxScrollView_factorStep;

    public static int ParallaxScrollView_parallaxCount = R.styleable.ParallaxScrollView_parallaxCount;

    /**
     * The private constructor keeps the holder from being instantiated, since it has only static
     * fields.
     */
    private StyleableAttrs() {
    }
}
