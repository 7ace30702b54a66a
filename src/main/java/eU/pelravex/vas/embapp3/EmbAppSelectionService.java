/*
 * Retrofit interface that posts the selection body to the path of the base URL itself.
 */
package eu.pelravex.vas.embapp3;

import retrofit2.http.POST;
import retrofit2.http.Body;

import eu.pelravex.vas.query.Call2;

/**
 * Init request for EmbAppSelectionForm.
 */
public interface EmbAppSelectionService {
    @POST("./")
    Call2<EmbAppSelectionResult> send(@Body EmbAppSelectionBody body);
}
