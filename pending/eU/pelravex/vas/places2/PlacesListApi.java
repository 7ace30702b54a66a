package eu.pelravex.vas.places2;

import http.BaseUrl;
import retrofit2.http.Body;
import net.Call2;

public interface PlacesListApi {
    /**
     * Sends a PlacesListResult as the body and returns a PlacesListRequest.
     */
    @BaseUrl("./")
    Call2<PlacesListRequest> fetch(@Body PlacesListResult resultFilter);
}
