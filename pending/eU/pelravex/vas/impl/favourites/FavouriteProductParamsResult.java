/*
 * Result type for FavouriteProductParamsQuery; all state and parcelling come from
 * ProductParamsResult, and this class only supplies its own concrete type and CREATOR.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.impl.product.options.model.ProductParams;
import eu.pelravex.vas.impl.product.options.model.ProductParamsResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class FavouriteProductParamsResult extends ProductParamsResult {

    public FavouriteProductParamsResult() {
    }

    protected FavouriteProductParamsResult(Parcel in) {
        super(in);
    }

    public static final Creator<FavouriteProductParamsResult> CREATOR = new ClassParcelableCreator<>(FavouriteProductParamsResult.class);

    /**
     * Only calls super, so the value returned is exactly the superclass's.
     */
    @Override
    public ProductParams getProductParams() {
        return super.getProductParams();
    }
}
