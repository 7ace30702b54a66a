package eu.pelravex.vas.entity;

/**
 * Remote endpoint used by {@link RemoteRequest};
 * the response has the structure of {@link NamedResult}
 *
 */
public interface RemoteApi {

    /**
     * Sends request to remote endpoint
     *
     * @param request QueryRequest to be sent
     */
    @retrofit2.http.POST("./")
    retrofit2.Call<NamedResult> fetch(@retrofit2.http.Body QueryRequest request);

}
