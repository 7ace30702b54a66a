package lorroren;

/**
 * Layout ids of the LorroRen (other banks) screens under the names their bindings read. Each
 * points at the app's R; the fields are not final, like the other id holders.
 */
public final class StringLoader {
    public static int fragmentConfigLorroRen = com.calnono.one.pl.app.R.layout.fragment_config_lorro_ren;
    public static int fragmentDialogReloadingCache = com.calnono.one.pl.app.R.layout.fragment_dialog_reloading_cache;
    public static int fragmentLorroRenContainer = com.calnono.one.pl.app.R.layout.fragment_lorro_ren_container;
    public static int fragmentRemoveBankConfirm = com.calnono.one.pl.app.R.layout.fragment_remove_bank_confirm;
    public static int fragmentRemoveBankSummary = com.calnono.one.pl.app.R.layout.fragment_remove_bank_summary;
}
