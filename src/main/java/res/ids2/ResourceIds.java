/*
 * Holds public static int values: four literals set in the static block, then four copied from the
 * app's R.layout fields when the class initializes. None of the fields is final, so none is a
 * compile-time constant, none can serve as a switch case label, and any code can reassign them.
 */
package res.ids2;

public final class ResourceIds {
    public static int resIdA;
    public static int resIdB;
    public static int resIdC;
    public static int resIdD;

    static {
        resIdA = 2131624155;
        resIdB = 2131624302;
        resIdC = 2131625352;
        resIdD = 2131625353;
    }

    // Names the code reads that this holder lacked; they point at the app's R.
    public static int dialogEnvironmentSelector = com.calnono.one.pl.app.R.layout.dialog_environment_selector;
    public static int fragmentEnvironmentContainer = com.calnono.one.pl.app.R.layout.fragment_environment_container;
    public static int viewEnvironmentsSpinnerDropdown = com.calnono.one.pl.app.R.layout.view_environments_spinner_dropdown;
    public static int viewEnvironmentsSpinnerItem = com.calnono.one.pl.app.R.layout.view_environments_spinner_item;
}
