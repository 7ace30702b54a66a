/*
 * Passes location details on to a receiver in converted form. Each non-null value goes through the
 * mapper and the result is handed to the receiver, while a null value is dropped without calling
 * either.
 */
package app.ui.binding;

import app.collect.Converter;
import app.view2.ValueConsumer;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.location7.LocationDetails;

public class ResultConsumer<A> implements ValueConsumer<LocationDetails> {

    private final ValueAction<? super A> consumer;
    private final Converter<? super LocationDetails, ? extends A> mapper;

    public ResultConsumer(ValueAction<? super A> receiver,
                          Converter<? super LocationDetails, ? extends A> mapper) {
        consumer = receiver;
        this.mapper = mapper;
    }


    @Override
    public void accept(LocationDetails value) {
        if (value != null) {
            consumer.execute(mapper.convert(value));
        }
    }
}
