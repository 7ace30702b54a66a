/*
 * Request that fetches the taxi profile for one product. It wraps the product id in
 * TaxiOrderParams and calls TaxiProfileApi.fetchProfile with them.
 */
package eu.pelravex.vas.taxi.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

public class TaxiProfileRequest extends BaseRequest<TaxiProfileInfo, TaxiProfileApi, TaxiOrderParams> {

    public static final Parcelable.Creator<TaxiProfileRequest> CREATOR = new ParcelCreator<>(TaxiProfileRequest.class);

    /**
     * The product id is carried only inside the params object.
     */
    public TaxiProfileRequest(long productId) {
        super(new TaxiOrderParams(productId));
    }

    protected TaxiProfileRequest(Parcel parcel) {
        super(parcel);
    }

    @Override
    public Class<TaxiProfileApi> getServiceClass() {
        return TaxiProfileApi.class;
    }

    @Override
    protected retrofit2.Call<TaxiProfileInfo> fetchResponse(TaxiProfileApi api, TaxiOrderParams params) {
        return api.fetchProfile(params);
    }
}
