/*
 * Query body for the taxi profile request. It asks for the user profile together with the given
 * product id, is marked @Json, and has a Parcel constructor for the shared creator.
 */
package eu.pelravex.vas.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.profile2.GetProfileRequest;
import eu.pelravex.vas.profile2.ProductRequest;

@Json
public class TaxiOrderParams extends QueryRequest {

    public static final Parcelable.Creator<TaxiOrderParams> CREATOR = new ParcelCreator<>(TaxiOrderParams.class);

    public TaxiOrderParams(long productId) {
        super(
                GetProfileRequest.ofUserProfile(),
                ProductRequest.ofProductId(productId));
    }

    protected TaxiOrderParams(Parcel parcel) {
        super(parcel);
    }
}
