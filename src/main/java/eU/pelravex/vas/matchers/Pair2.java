/*
 * Extends the AndroidX Pair so that a pair of arbitrary values can travel through an Android
 * Parcel. Each element is written and read through the generic object helpers.
 */
package eu.pelravex.vas.matchers;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import androidx.core.util.Pair;

public class Pair2<F, S> extends Pair<F, S> implements Parcelable {
    public static final Parcelable.Creator<Pair2> CREATOR = new ParcelCreator<>(Pair2.class);
    private static final Pair2 EMPTY = new Pair2<>(null, null);

    protected Pair2(Parcel in) {
        // The read order (first, then second) matches writeToParcel, which keeps the two elements
        // in their places.
        this(ParcelUtils.<F>readObject(in), ParcelUtils.<S>readObject(in));
    }

    public Pair2(F first, S second) {
        super(first, second);
    }

    /**
     * A factory with inferred types, so callers need not name F and S.
     */
    public static <F, S> Pair2<F, S> of(F first, S second) {
        return new Pair2<>(first, second);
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
}
