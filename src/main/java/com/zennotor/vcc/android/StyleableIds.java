/*
 * Gives styleable declarations Java names: each int[] field is an attribute array, and each int
 * field is an index into one of those arrays. Together they are used the platform way:
 * obtainStyledAttributes(attrs, array) returns a TypedArray, and the matching index picks one
 * attribute from it. All values are copied from R.styleable when the class is first initialized.
 */
package com.zennotor.vcc.android;

/**
 * Resource ids (styleable arrays and indexes) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleableIds {
    /**
     * An array field holds the same array object as R.styleable.BreathLayout, not a copy, so
     * changing its elements changes R's array too. The BreathLayout_ fields below are positions in
     * this array.
     */
    public static int[] BreathLayout = com.calnono.one.pl.app.R.styleable.BreathLayout;
    /**
     * An index is only meaningful with the TypedArray built from its own array. For example, after
     * obtainStyledAttributes(attrs, DotProgressBar), getDimension(DotProgressBar_dotRadius,
     * fallback) reads the radius; using a BreathLayout index there would read an unrelated slot.
     */
    public static int BreathLayout_autoSeek = com.calnono.one.pl.app.R.styleable.BreathLayout_autoSeek;
    public static int BreathLayout_childHeight = com.calnono.one.pl.app.R.styleable.BreathLayout_childHeight;
    public static int BreathLayout_childWidth = com.calnono.one.pl.app.R.styleable.BreathLayout_childWidth;
    public static int BreathLayout_color = com.calnono.one.pl.app.R.styleable.BreathLayout_color;
    public static int BreathLayout_duration = com.calnono.one.pl.app.R.styleable.BreathLayout_duration;
    public static int BreathLayout_interpolator = com.calnono.one.pl.app.R.styleable.BreathLayout_interpolator;
    public static int BreathLayout_repeatCount = com.calnono.one.pl.app.R.styleable.BreathLayout_repeatCount;
    public static int BreathLayout_strokeWidths = com.calnono.one.pl.app.R.styleable.BreathLayout_strokeWidths;
    public static int[] DocumentCameraPreviewMask = com.calnono.one.pl.app.R.styleable.DocumentCameraPreviewMask;
    public static int DocumentCameraPreviewMask_cornerRadius = com.calnono.one.pl.app.R.styleable.DocumentCameraPreviewMask_cornerRadius;
    public static int DocumentCameraPreviewMask_lineOffsetX = com.calnono.one.pl.app.R.styleable.DocumentCameraPreviewMask_lineOffsetX;
    public static int DocumentCameraPreviewMask_lineOffsetY = com.calnono.one.pl.app.R.styleable.DocumentCameraPreviewMask_lineOffsetY;
    public static int DocumentCameraPreviewMask_margin = com.calnono.one.pl.app.R.styleable.DocumentCameraPreviewMask_margin;
    public static int DocumentCameraPreviewMask_strokeWidth = com.calnono.one.pl.app.R.styleable.DocumentCameraPreviewMask_strokeWidth;
    public static int[] DotProgressBar = com.calnono.one.pl.app.R.styleable.DotProgressBar;
    public static int DotProgressBar_dotColor = com.calnono.one.pl.app.R.styleable.DotProgressBar_dotColor;
    public static int DotProgressBar_dotRadius = com.calnono.one.pl.app.R.styleable.DotProgressBar_dotRadius;
    public static int DotProgressBar_dotSpacing = com.calnono.one.pl.app.R.styleable.DotProgressBar_dotSpacing;
    public static int[] PelvitorRoundButton = com.calnono.one.pl.app.R.styleable.PelvitorRoundButton;
    public static int PelvitorRoundButton_notificationColor = com.calnono.one.pl.app.R.styleable.PelvitorRoundButton_notificationColor;
    public static int[] TypefaceCheckBox = com.calnono.one.pl.app.R.styleable.TypefaceCheckBox;
    /**
     * The field name drops the underscore of R.styleable.TypefaceCheckBox_fontFamily; the same
     * pattern holds for the TypefaceEditText, TypefaceRadioButton and TypefaceTextView font-family
     * fields.
     */
    public static int TypefaceCheckBoxFontFamily = com.calnono.one.pl.app.R.styleable.TypefaceCheckBox_fontFamily;
    public static int[] TypefaceEditText = com.calnono.one.pl.app.R.styleable.TypefaceEditText;
    public static int TypefaceEditTextFontFamily = com.calnono.one.pl.app.R.styleable.TypefaceEditText_fontFamily;
    public static int[] TypefaceRadioButton = com.calnono.one.pl.app.R.styleable.TypefaceRadioButton;
    public static int TypefaceRadioButtonFontFamily = com.calnono.one.pl.app.R.styleable.TypefaceRadioButton_fontFamily;
    public static int[] TypefaceTextView = com.calnono.one.pl.app.R.styleable.TypefaceTextView;
    public static int TypefaceTextViewFontFamily = com.calnono.one.pl.app.R.styleable.TypefaceTextView_fontFamily;
    /**
     * typefaceAttr and typefaceStyleable form one pair taken from TypefaceButton even though
     * neither name says so; typefaceAttr indexes the array declared on the next line.
     */
    public static int typefaceAttr = com.calnono.one.pl.app.R.styleable.TypefaceButton_typeface;
    public static int[] typefaceStyleable = com.calnono.one.pl.app.R.styleable.TypefaceButton;
}
