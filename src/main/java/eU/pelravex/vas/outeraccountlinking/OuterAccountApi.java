/*
 * Declares three Retrofit endpoints that all POST to the same relative path "./", so only the
 * body's type and contents tell unlinking, linking and form loading apart.
 */
package eu.pelravex.vas.outeraccountlinking;

import eu.pelravex.vas.entity.SingleResultResponse;

public interface OuterAccountApi {
    @retrofit2.http.POST("./")
    retrofit2.Call<SingleResultResponse> unlinkAccount(@retrofit2.http.Body UnlinkOuterAccountParams params);

    @retrofit2.http.POST("./")
    retrofit2.Call<LinkOuterAccountResponse> linkAccount(@retrofit2.http.Body LinkOuterAccountParams params);

    @retrofit2.http.POST("./")
    retrofit2.Call<FormResponse> loadForm(@retrofit2.http.Body FormParams params);
}
