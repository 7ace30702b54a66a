/*
 * Concrete simplified cart using the plain Entry type. Its Parcel constructor passes
 * Entry.CREATOR, so the inherited entry list is rebuilt as Entry objects.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class SimplifiedCart extends AbsSimplifiedCart<AbsSimplifiedCart.Entry> {

    public static final Parcelable.Creator<SimplifiedCart> CREATOR = new ClassParcelableCreator<SimplifiedCart>(
            SimplifiedCart.class);

    public SimplifiedCart(Parcel source) {
        super(source, Entry.CREATOR);
    }

    public SimplifiedCart() {
    }

}
