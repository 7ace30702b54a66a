package com.zennotor.vcc.android;

/**
 * Resource ids (styles) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class StyleIds {
    public static int bottomDialogAnimation = com.calnono.one.pl.app.R.style.bottom_dialog_animation;
    public static int dialogStyle = com.calnono.one.pl.app.R.style.dialog_style;
    public static int logFilesDialogStyle = com.calnono.one.pl.app.R.style.log_files_dialog_style;
    public static int surveyBodyText = com.calnono.one.pl.app.R.style.survey_body_text;
    public static int surveyHeaderText = com.calnono.one.pl.app.R.style.survey_header_text;
    public static int surveyRadioButtonText = com.calnono.one.pl.app.R.style.survey_radio_button_text;
}
