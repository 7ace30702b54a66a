package eu.pelravex.vas.impl.product.map;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * The result for {@link ProductsMapQuery}, that contains the list of {@link MapItem}
 * that should be placed on maps
 */
public class ProductsMapResult extends TypedResponse<List<MapItem>> {

    /**
     * Holds a list of MapItem. Storing and parcelling the list is done by TypedResponse; this
     * class adds nothing.
     */
    public ProductsMapResult(Parcel in) {
        super(in);
    }

    public ProductsMapResult() {
    }
    public static final Parcelable.Creator<ProductsMapResult> CREATOR = new ClassParcelableCreator<>(ProductsMapResult.class);
}
