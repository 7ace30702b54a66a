/*
 * A JSON-mapped, Parcelable list info that adds only constructors and CREATOR, so its parcel
 * layout is exactly that of AbsItemsListInfo.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.AbsItemsListInfo;
import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class ProductsListInfo extends AbsItemsListInfo {

    public ProductsListInfo() {
    }

    public ProductsListInfo(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ProductsListInfo> CREATOR = new ClassParcelableCreator<>(ProductsListInfo.class);
}
