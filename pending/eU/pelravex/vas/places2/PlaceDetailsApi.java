package eu.pelravex.vas.places2;

import http.BaseUrl;
import retrofit2.http.Body;
import net.Call2;

public interface PlaceDetailsApi {
    /**
     * Both calls send their query as the body and differ only in request and result types.
     */
    @BaseUrl("./")
    Call2<PlaceDetailsResult> fetchDetails(@Body PlaceDetailsQuery query);

    @BaseUrl("./")
    Call2<PlaceSectionListResult> fetchSections(@Body PlaceDescriptionRequest request);
}
