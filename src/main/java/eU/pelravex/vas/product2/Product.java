/*
 * Plain list element with JSON and parcel support; both constructors defer to ListElement and add
 * no fields.
 */
package eu.pelravex.vas.product2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.list.ListElement;
import eu.pelravex.vas.model.json.Json;

@Json
public class Product extends ListElement {

    public static final Parcelable.Creator<Product> CREATOR = new ParcelCreator<Product>(Product.class);

    public Product() {
        super();
    }

    public Product(Parcel in) {
        super(in);
    }

}
