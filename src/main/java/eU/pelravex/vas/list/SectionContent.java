package eu.pelravex.vas.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

/**
 * A document whose details are plain {@link Document2.DocumentDetails}: the content of one section: a place description (places2.PlaceListItem, registered as "placeDescription") and the result of a section request (places2.PlaceRepository, app.product.CartFlowBinder)
 * (declared nowhere; its subclasses add no fields and read the parcel through it).
 */
@Json
public class SectionContent extends Document2<Document2.DocumentDetails> {

    public static final Parcelable.Creator<SectionContent> CREATOR = new ParcelCreator<SectionContent>(SectionContent.class);

    public SectionContent() {
    }

    public SectionContent(Parcel in) {
        super(in, Document2.DocumentDetails.class);
    }
}
