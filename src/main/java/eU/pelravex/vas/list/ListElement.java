package eu.pelravex.vas.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

/**
 * A document whose details are plain {@link Document2.DocumentDetails}: an element of a description list: a product description (product2.Product, registered as "productDescription"; product2.ProductRecordList holds them)
 * (declared nowhere; its subclasses add no fields and read the parcel through it).
 */
@Json
public class ListElement extends Document2<Document2.DocumentDetails> {

    public static final Parcelable.Creator<ListElement> CREATOR = new ParcelCreator<ListElement>(ListElement.class);

    public ListElement() {
    }

    public ListElement(Parcel in) {
        super(in, Document2.DocumentDetails.class);
    }
}
