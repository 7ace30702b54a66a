/*
 * Stateless factory that wraps a docket in an OrderDocketIntent, which writes it under the docket
 * extra key.
 */
package eu.pelravex.vas.order2;

import android.os.Parcelable;

import eu.pelravex.vas.extras.IntentWriter;

import app.collect.Factory;

public class OrderDocketIntentFactory<Docket extends Parcelable> implements Factory<IntentWriter, Docket> {

    private static final OrderDocketIntentFactory INSTANCE = new OrderDocketIntentFactory<>();

    /**
     * One raw instance serves every docket type, because create keeps no state tied to a type.
     */
    public static <D extends Parcelable> OrderDocketIntentFactory<D> getInstance() {
        return INSTANCE;
    }

    @Override
    public IntentWriter create(Docket docket) {
        return new OrderDocketIntent<>(docket);
    }

}
