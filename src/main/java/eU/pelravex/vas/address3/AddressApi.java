/*
 * Retrofit service whose four calls all POST to the relative path "./", so they differ only in
 * request body type and expected response type.
 */
package eu.pelravex.vas.address3;

import eu.pelravex.vas.entity.SingleResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressApi {

    @POST("./")
    Call<AddressBookResponse> fetchAddressBook(@Body AddressBookExpandedRequest addressBookRequest);

    @POST("./")
    Call<SingleResultResponse> updateAddress(@Body UpdateAddressRequest updateAddressRequest);

    @POST("./")
    Call<SingleResultResponse> deleteAddress(@Body DeleteAddressRequest deleteAddressRequest);

    @POST("./")
    Call<Object> executeCheck(@Body AddressCheckRequest request);


}
