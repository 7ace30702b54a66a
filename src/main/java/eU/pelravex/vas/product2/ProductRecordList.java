/*
 * Response to the description request, typed to a ListElement result; both constructors only
 * delegate to the base response.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.list.ListElement;

public class ProductRecordList extends TypedResponse<ListElement> {

    public static final Parcelable.Creator<ProductRecordList> CREATOR = new ParcelCreator<ProductRecordList>(ProductRecordList.class);

    public ProductRecordList() {
    }

    public ProductRecordList(Parcel source) {
        super(source);
    }
}
