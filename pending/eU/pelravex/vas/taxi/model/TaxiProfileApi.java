package eu.pelravex.vas.taxi.model;

import a80.o_2;

/**
 * fetchProfile sends TaxiOrderParams and returns the response wrapper of TaxiProfileInfo.
 */
public interface TaxiProfileApi {
    @o_2("./")
    n10.a_2<TaxiProfileInfo> fetchProfile(@a80.a_2 TaxiOrderParams request);
}
