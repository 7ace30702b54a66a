/*
 * Stores a Parcelable docket in an Intent under one fixed extra key and reads it back through
 * extractDocket, so writer and reader share that key.
 */
package eu.pelravex.vas.order2;

import android.content.Intent;
import android.os.Parcelable;

import eu.pelravex.vas.extras.ParcelableExtra;

public class OrderDocketIntent<P extends Parcelable> extends ParcelableExtra<P> {

    public static final String ORDER_DOCKET = "OrderWithDocketIntentManipulator.ORDER_DOCKET";

    public OrderDocketIntent(P parcelable) {
        super(parcelable, ORDER_DOCKET);
    }

    /**
     * The type the caller expects fixes P for the returned docket.
     */
    public static <P extends Parcelable> P extractDocket(Intent intent) {
        return ParcelableExtra.getParcelableExtra(intent, ORDER_DOCKET);
    }

}
