package eu.pelravex.vas.location8;

import a80.o_2;

public interface LocationsApi {

    /**
     * Takes the whole LocationsRequest as its single payload argument.
     */
    @o_2("./")
    n10.a_2<LocationsResponse> fetchLocations(@a80.a_2 LocationsRequest payload);
}
