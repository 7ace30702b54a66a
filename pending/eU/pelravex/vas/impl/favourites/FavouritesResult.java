/*
 * Typed response whose result is Favourites; it adds no fields, so TypedResponse handles all
 * parceling.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class FavouritesResult extends TypedResponse<Favourites> {

    public static final Parcelable.Creator<FavouritesResult> CREATOR =
            new ClassParcelableCreator<FavouritesResult>(FavouritesResult.class);

    /**
     * No-argument constructor; all state lives in TypedResponse.
     */
    public FavouritesResult() {

    }

    protected FavouritesResult(Parcel in) {
        super(in);
    }

}
