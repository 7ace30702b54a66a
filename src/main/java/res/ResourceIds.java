/*
 * Collects string resource ids, each a non-final static int copied from R when the class is first
 * initialized. The value is an id, not text, so a caller resolves it through Resources or a
 * Context to get the string for the current locale.
 */
package res;

/**
 * Resource ids (strings) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class ResourceIds {
    /**
     * The first four fields use camel case and the rest keep their snake_case R names. The
     * resourceids package has its own ResourceIds class that holds layout ids, so an import
     * chooses between two unrelated holders.
     */
    public static int cancelDrag = com.calnono.one.pl.app.R.string.cancel_drag;
    public static int chooseGpStepTitle = com.calnono.one.pl.app.R.string.choose_gp_step_title;
    public static int customizeGlobalPositionLogos = com.calnono.one.pl.app.R.string.customize_global_position_logos;
    public static int dropHere = com.calnono.one.pl.app.R.string.drop_here;
    public static int expense_budget_save = com.calnono.one.pl.app.R.string.expense_budget_save;
    public static int expense_budget_section_description = com.calnono.one.pl.app.R.string.expense_budget_section_description;
    public static int expense_budget_section_title = com.calnono.one.pl.app.R.string.expense_budget_section_title;
    public static int expense_budget_slider_input_hint = com.calnono.one.pl.app.R.string.expense_budget_slider_input_hint;
    public static int expense_budget_slider_input_label = com.calnono.one.pl.app.R.string.expense_budget_slider_input_label;
    public static int expense_budget_slider_max_budget = com.calnono.one.pl.app.R.string.expense_budget_slider_max_budget;
    public static int expense_budget_slider_max_label = com.calnono.one.pl.app.R.string.expense_budget_slider_max_label;
    public static int expense_budget_slider_min_label = com.calnono.one.pl.app.R.string.expense_budget_slider_min_label;
    public static int expense_budget_slider_new_budget = com.calnono.one.pl.app.R.string.expense_budget_slider_new_budget;
    public static int expense_budget_slider_previous_budget = com.calnono.one.pl.app.R.string.expense_budget_slider_previous_budget;
    public static int expense_budget_title = com.calnono.one.pl.app.R.string.expense_budget_title;
    /**
     * Back and close are separate string entries, so each caller must pick the one that matches
     * the button it shows.
     */
    public static int navigation_bar_back = com.calnono.one.pl.app.R.string.navigation_bar_back;
    public static int navigation_bar_close = com.calnono.one.pl.app.R.string.navigation_bar_close;
}
