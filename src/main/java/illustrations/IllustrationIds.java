package illustrations;

/**
 * Resource ids (drawables) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IllustrationIds {
    public static int emptySearch = com.calnono.one.pl.app.R.drawable.empty_search;
    public static int globalHistoryStatus = com.calnono.one.pl.app.R.drawable.global_history_status;
    public static int ic_verification = com.calnono.one.pl.app.R.drawable.ic_verification;
    public static int recurringPayments = com.calnono.one.pl.app.R.drawable.recurring_payments;
    public static int saveImage = com.calnono.one.pl.app.R.drawable.save_image;
    public static int touchId = com.calnono.one.pl.app.R.drawable.touch_id;
}
