package app.android.resource;

import com.calnono.one.pl.app.R;

/**
 * Styleable attribute arrays and indexes of the marketplace's custom views. Not final, like the
 * other holders here: each value is read from R at run time.
 */
public final class StyleableAttrs {
    public static int[] numberPicker = R.styleable.VasNumberPicker;

    public static int numberPickerIncrementIcon = R.styleable.VasNumberPicker_numberPickerIncrementIcon;

    public static int numberPickerDecrementIcon = R.styleable.VasNumberPicker_numberPickerDecrementIcon;

    public static int numberPickerButtonPadding = R.styleable.VasNumberPicker_numberPickerButtonPadding;

    public static int[] QR_IMAGE_VIEW = R.styleable.VasQRImageView;

    public static int QR_IMAGE_VIEW_SCALE = R.styleable.VasQRImageView_qrImageScale;

    private StyleableAttrs() {
    }
}
