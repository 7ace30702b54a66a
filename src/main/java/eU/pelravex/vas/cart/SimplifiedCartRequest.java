/*
 * Request body for the simplified cart: a query request whose only page query names the
 * SimplifiedCart screen type, built anew in the no-argument constructor.
 */
package eu.pelravex.vas.cart;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class SimplifiedCartRequest extends QueryRequest {
    public static final Parcelable.Creator<SimplifiedCartRequest> CREATOR = new ParcelCreator<>(SimplifiedCartRequest.class);

    public SimplifiedCartRequest() {
        super(new PageQuery(ScreenType2.SimplifiedCart));
    }

    public SimplifiedCartRequest(final Parcel source) {
        super(source);
    }
}
