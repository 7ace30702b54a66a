/*
 * Makes the support-library Pair parcelable by writing first and then second through the generic
 * object helpers. It also offers a shared empty pair whose two values are null.
 */
package eu.pelravex.vas.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class ParcelablePair<F, S> extends Pair<F, S> implements Parcelable {

    public static final Creator<ParcelablePair> CREATOR = new ClassParcelableCreator<>(ParcelablePair.class);

    private static final ParcelablePair EMPTY = new ParcelablePair(null, null);

    public ParcelablePair(F first, S second) {
        super(first, second);
    }

    public ParcelablePair(Pair<? extends F, ? extends S> pair) {
        super(pair.first, pair.second);
    }

    protected ParcelablePair(Parcel in) {
        // Java evaluates arguments left to right, so first is read before second, matching
        // writeToParcel.
        super(ParcelUtils.readObject(in), ParcelUtils.readObject(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeObject(first, dest);
        ParcelUtils.writeObject(second, dest);
    }

    @SuppressWarnings("unchecked")
    public static <F, S> ParcelablePair<F, S> empty() {
        // Returns the single shared instance for every F and S. Since both of its values are null,
        // it holds nothing of the wrong type.
        return EMPTY;
    }
}
