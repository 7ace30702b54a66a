package eu.pelravex.vas.entity;

import android.os.Parcel;

import eu.pelravex.vas.matchers.ParamConsumer;

/**
 * Base result passing accepted values on to the wrapped result, if there is one
 *
 */
public abstract class ForwardingResult<R extends ParamConsumer<? super P>, P>
    extends TypedResponse<R> implements ParamConsumer<P> {

    protected ForwardingResult() {
    }

    protected ForwardingResult(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void accept(P input) {
        // When there is no wrapped result, the input is dropped without any error.
        ParamConsumer<? super P> result = this.getResult();

        if (result != null) {
            result.accept(input);
        }
    }
}
