/*
 * Typed response whose payload is an OrderDetails; it adds only the parcel creator and the
 * constructors that build it empty or from a Parcel.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Odpowiedz na zapytanie o szczegoly zamowienia.
 */
public class OrderDetailsResult extends TypedResponse<OrderDetails> {

    public static final Parcelable.Creator<OrderDetailsResult> CREATOR = new ClassParcelableCreator<>(OrderDetailsResult.class);

    public OrderDetailsResult() {
    }

    public OrderDetailsResult(Parcel in) {
        super(in);
    }
}
