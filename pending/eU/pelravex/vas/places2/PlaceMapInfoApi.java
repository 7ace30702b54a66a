package eu.pelravex.vas.places2;

import http.BaseUrl;
import retrofit2.http.Body;
import net.Call2;

public interface PlaceMapInfoApi {
    /**
     * Sends a PlaceMapInfo as the body and returns the map info result.
     */
    @BaseUrl("./")
    Call2<PlaceMapInfoResult> fetchMapInfo(@Body PlaceMapInfo request);
}
