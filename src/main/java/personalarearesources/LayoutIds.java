package personalarearesources;

/**
 * Resource ids (layouts) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class LayoutIds {
    public static int dialogBiometricInfo = com.calnono.one.pl.app.R.layout.dialog_personal_area_biometric_info;
    public static int dialogVelreRoContainer = com.calnono.one.pl.app.R.layout.dialog_velre_ro_container;
    public static int fragmentExpenseBudget = com.calnono.one.pl.app.R.layout.fragment_expense_budget;
    public static int fragmentPersonalAreaContainer = com.calnono.one.pl.app.R.layout.fragment_personal_area_container;
    public static int fragmentPersonalAreaData = com.calnono.one.pl.app.R.layout.fragment_personal_area_data;
    public static int fragmentPersonalAreaDisplayOptions = com.calnono.one.pl.app.R.layout.fragment_personal_area_display_options;
    public static int fragmentVelreRo = com.calnono.one.pl.app.R.layout.fragment_velre_ro;
}
