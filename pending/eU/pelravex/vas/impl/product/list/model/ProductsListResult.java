/*
 * A products list result made of a content section and an info section, keyed by GetDsQueries
 * ProductsListContent and ProductsListInfo. Both constructors pass that same pair to the base.
 * getInfo and getInfoProvider both go through getListInfo, which casts the base info to
 * ProductsListInfo.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsListInfo;
import eu.pelravex.vas.impl.items.ItemsListResult;
import eu.pelravex.vas.impl.model.GetDsQueries;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ListInfoProvider;

public class ProductsListResult
        extends ItemsListResult<ProductsListResult, ProductsListContent>
{
    public ProductsListResult() {
        super(GetDsQueries.ProductsListContent, GetDsQueries.ProductsListInfo);
    }

    public ProductsListResult(Parcel in) {
        super(in,GetDsQueries.ProductsListContent, GetDsQueries.ProductsListInfo);
    }

    public ProductsListInfo getListInfo() {
        // Must call super.getInfo(), because getInfo is overridden to call this method and calling
        // it here would recurse without end. If the stored info is not a ProductsListInfo, the
        // cast throws ClassCastException.
        return (ProductsListInfo)super.getInfo();
    }

    @Override
    public AbsListInfo getInfo() {
        return getListInfo();
    }

    @Override
    public ListInfoProvider getInfoProvider() {
        // Returns the same object as getInfo. This compiles only because ProductsListInfo is a
        // ListInfoProvider.
        return getListInfo();
    }

    public static final Parcelable.Creator<ProductsListResult> CREATOR = new ClassParcelableCreator<>(ProductsListResult.class);

}
