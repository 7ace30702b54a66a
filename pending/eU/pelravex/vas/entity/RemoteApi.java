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
    @a80.o_2("./")
    n10.a_2<NamedResult> fetch(@a80.a_2 QueryRequest request);

}
