/*
 * Typed response whose result is a SimplifiedCart. It has an empty constructor and a Parcel
 * constructor that hands all restoring to TypedResponse.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SimplifiedCartResult extends TypedResponse<SimplifiedCart> {

    public static final Parcelable.Creator<SimplifiedCartResult> CREATOR = new ClassParcelableCreator<SimplifiedCartResult>(
            SimplifiedCartResult.class);

    public SimplifiedCartResult() {
    }

    public SimplifiedCartResult(Parcel source) {
        super(source);
    }
}
