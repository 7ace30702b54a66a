/*
 * Gives the personal-area screens named int constants for view ids from the app's R.id. Each field
 * copies its R value when the class is first initialized. Because the fields are not final, a Java
 * compiler cannot inline them into callers, so every read goes through the field and sees any
 * later assignment. The Java name is the resource name turned to camel case, which is the rule to
 * follow when adding an id.
 */
package personalarearesources;

/**
 * Resource ids (view ids) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class PersonalAreaViewIds {
    /**
     * R.id values are app-wide, so any layout that declares amount_input gives its view this same
     * id.
     */
    public static int amountInput = com.calnono.one.pl.app.R.id.amount_input;
    public static int amountLabel = com.calnono.one.pl.app.R.id.amount_label;
    public static int avatarImage = com.calnono.one.pl.app.R.id.avatar_image;
    public static int biometricActionButton = com.calnono.one.pl.app.R.id.biometric_action_button;
    public static int biometricFirstText = com.calnono.one.pl.app.R.id.biometric_first_text;
    public static int biometricFooterText = com.calnono.one.pl.app.R.id.biometric_footer_text;
    public static int biometricSecondText = com.calnono.one.pl.app.R.id.biometric_second_text;
    public static int biometricThirdText = com.calnono.one.pl.app.R.id.biometric_third_text;
    public static int bottomDivider = com.calnono.one.pl.app.R.id.bottom_divider;
    public static int budgetSlider = com.calnono.one.pl.app.R.id.budget_slider;
    public static int buttonsBar = com.calnono.one.pl.app.R.id.buttons_bar;
    public static int chartContainer = com.calnono.one.pl.app.R.id.chart_container;
    public static int confirmPasswordInput = com.calnono.one.pl.app.R.id.confirm_password_input;
    public static int dialogContainer = com.calnono.one.pl.app.R.id.dialog_container;
    public static int dialogProgressBar = com.calnono.one.pl.app.R.id.dialog_progress_bar;
    public static int dialogTopBar = com.calnono.one.pl.app.R.id.dialog_top_bar;
    public static int divider = com.calnono.one.pl.app.R.id.divider;
    public static int emptyState = com.calnono.one.pl.app.R.id.empty_state;
    public static int errorText = com.calnono.one.pl.app.R.id.error_text;
    /**
     * fragmentContainer and scrollView keep resource names that are already camel case, so their
     * Java names match the resource names exactly.
     */
    public static int fragmentContainer = com.calnono.one.pl.app.R.id.fragmentContainer;
    public static int genericWhiteButton = com.calnono.one.pl.app.R.id.generic_white_button;
    public static int headerView = com.calnono.one.pl.app.R.id.header_view;
    public static int iconImage = com.calnono.one.pl.app.R.id.icon_image;
    public static int itemsList = com.calnono.one.pl.app.R.id.items_list;
    public static int limitLabel = com.calnono.one.pl.app.R.id.limit_label;
    public static int loadingAnimation = com.calnono.one.pl.app.R.id.loading_animation;
    public static int nameText = com.calnono.one.pl.app.R.id.name_text;
    /**
     * old_password_input, new_password_input and confirm_password_input are three separate ids, so
     * each input is found on its own.
     */
    public static int newPasswordInput = com.calnono.one.pl.app.R.id.new_password_input;
    public static int oldPasswordInput = com.calnono.one.pl.app.R.id.old_password_input;
    public static int optionsList = com.calnono.one.pl.app.R.id.options_list;
    public static int percentageText = com.calnono.one.pl.app.R.id.percentage_text;
    public static int saveButton = com.calnono.one.pl.app.R.id.save_button;
    public static int scrollView = com.calnono.one.pl.app.R.id.scrollView;
    public static int separator = com.calnono.one.pl.app.R.id.separator;
    /**
     * Points at the same R.id.top_bar as pgres.ViewIds.topBar, so both hold the same value unless
     * one of them is reassigned.
     */
    public static int topBar = com.calnono.one.pl.app.R.id.top_bar;
}
