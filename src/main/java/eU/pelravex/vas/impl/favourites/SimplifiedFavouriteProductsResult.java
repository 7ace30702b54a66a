/*
 * Response for the simplified favourite products list. It replaces the raw List deserialized as
 * its first result with a SimplifiedFavouriteProductsList built from that list. onDeserialized
 * does the wrapping, and addItem repeats it after merging in another result, because a merge can
 * leave a raw List in place.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.favourites.model.SimplifiedFavouriteProductsList;
import eu.pelravex.vas.entity.TypedResponse;

import java.util.List;

import eu.pelravex.vas.paging.Request2;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.PostDeserializable;

public class SimplifiedFavouriteProductsResult
        extends TypedResponse<SimplifiedFavouriteProductsList>
        implements PostDeserializable {

    public static final Parcelable.Creator<SimplifiedFavouriteProductsResult> CREATOR =
            new ClassParcelableCreator<SimplifiedFavouriteProductsResult>(SimplifiedFavouriteProductsResult.class);

    public SimplifiedFavouriteProductsResult() {
    }

    protected SimplifiedFavouriteProductsResult(Parcel in) {
        super(in);
    }

    @Override
    public void onDeserialized() {
        List products = (List) getFirstResult();
        // If there is no first result, nothing is replaced.
        if(products != null){
            setFirstValue(SimplifiedFavouriteProductsList.create(products));
        }
    }

    @Override
    public void addItem(Request2<?> newCacheResult) {
        super.addItem(newCacheResult);
        // The wrapping runs again only when the merged first result is a List; a null first result
        // skips it.
        if(getFirstResult() instanceof List) {
            onDeserialized();
        }
    }
}
