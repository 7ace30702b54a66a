/*
 * Request that loads a PlaceMapInfoResult. Each new instance wraps a fresh PlaceMapInfo body,
 * names PlaceMapInfoApi as the service, and sends the body through fetchMapInfo. The Parcel
 * constructor restores a saved request.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;

public class PlaceMapInfoRequest extends BaseRequest<PlaceMapInfoResult, PlaceMapInfoApi, PlaceMapInfo> {

    public static final Parcelable.Creator<PlaceMapInfoRequest> CREATOR = new ParcelCreator<>(PlaceMapInfoRequest.class);

    public PlaceMapInfoRequest() {
        super(new PlaceMapInfo());
    }

    protected PlaceMapInfoRequest(Parcel in) {
        super(in);
    }

    @Override
    public Class<PlaceMapInfoApi> getServiceClass() {
        return PlaceMapInfoApi.class;
    }

    @Override
    protected Call2<PlaceMapInfoResult> createCall(PlaceMapInfoApi service, PlaceMapInfo apiRequest) {
        return service.fetchMapInfo(apiRequest);
    }
}
