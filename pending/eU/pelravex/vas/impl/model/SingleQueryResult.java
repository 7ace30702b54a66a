/*
 * Typed view of SingleQueryResponse: getSingleResult casts the first result to R, and transform
 * maps it through a supplier.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.SingleResultHolder;
import unnamed.Supplier;

public class SingleQueryResult<R> extends SingleQueryResponse implements SingleResultHolder<R> {

    public static final Parcelable.Creator<SingleQueryResult> CREATOR = new ClassParcelableCreator<SingleQueryResult>(SingleQueryResult.class);

    public SingleQueryResult() {
        super();
    }

    public SingleQueryResult(Parcel in) {
        super(in);
    }

    @Override
    public R getSingleResult() {
        return (R) getFirstResult();
    }

    /**
     * A null first result returns null without calling the supplier.
     */
    public <F> F transform(Supplier<? super R,? extends F> supplier){
        R result = getSingleResult();
        return result != null ? supplier.getFrom(result) : null;
    }
}
