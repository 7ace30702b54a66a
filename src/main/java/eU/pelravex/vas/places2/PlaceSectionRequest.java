/*
 * Request that loads one place section. It turns a PlaceSectionId into a PlaceDescriptionRequest
 * body and sends it through fetchSections on PlaceDetailsApi, the same service used for place
 * details. PlaceRepository creates one per section key through a constructor reference.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.availability.PlaceSectionId;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;

public class PlaceSectionRequest extends BaseRequest<PlaceSectionListResult, PlaceDetailsApi, PlaceDescriptionRequest> {

    public static final Parcelable.Creator<PlaceSectionRequest> CREATOR = new ParcelCreator<>(PlaceSectionRequest.class);

    public PlaceSectionRequest(Parcel in) {
        super(in);
    }

    public PlaceSectionRequest(PlaceSectionId section) {
        super(PlaceDescriptionRequest.fromSection(section));
    }

    @Override
    public Class<PlaceDetailsApi> getServiceClass() {
        return PlaceDetailsApi.class;
    }

    @Override
    protected Call2<PlaceSectionListResult> createCall(PlaceDetailsApi service, PlaceDescriptionRequest apiRequest) {
        return service.fetchSections(apiRequest);
    }
}
