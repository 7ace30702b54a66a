package res;

/**
 * Resource ids (integers) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class IntegerIds {
    public static int taxi_cancel_reason_size = com.calnono.one.pl.app.R.integer.taxi_cancel_reason_size;
}
