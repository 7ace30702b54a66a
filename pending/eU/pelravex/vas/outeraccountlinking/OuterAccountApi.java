package eu.pelravex.vas.outeraccountlinking;

import eu.pelravex.vas.entity.SingleResultResponse;

public interface OuterAccountApi {
    /**
     * All three calls share the path "./". They differ only in parameter and result type.
     */
    @a80.o_2("./")
    n10.a_2<SingleResultResponse> unlinkAccount(@a80.a_2 UnlinkOuterAccountParams params);

    @a80.o_2("./")
    n10.a_2<LinkOuterAccountResponse> linkAccount(@a80.a_2 LinkOuterAccountParams params);

    @a80.o_2("./")
    n10.a_2<FormResponse> loadForm(@a80.a_2 FormParams params);
}
