package eu.pelravex.vas.embapp3;

import http.BaseUrl;
import retrofit2.http.Body;

import call.Call2;

/**
 * Init request for EmbAppSelectionForm.
 */
public interface EmbAppSelectionService {
    /**
     * The body travels as the call's payload against the relative base "./".
     */
    @BaseUrl("./")
    Call2<EmbAppSelectionResult> send(@Body EmbAppSelectionBody body);
}
