/*
 * Declares Retrofit calls for customer data as plain Call objects that the caller must execute.
 * Every URL is passed whole via @Url, and setCustomerOwner sends the owner id in the X-Owner-Id
 * header rather than in a body.
 */
package customer

import com.calnono.one.pl.data.remote.customer.dto.CustomerContextInfoDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface CustomerApi{
    @GET
    fun getCustomerContextInfo(
    @Url url : String
): Call<CustomerContextInfoDTO>

    @PUT
    fun setCustomerOwner(
        @Url url : String ,
        @Header ("X-Owner-Id") ownerId : Int
    ) : Call<Unit>

    @GET
    fun getCustomer(
        @Url url : String
    ) : Call<CustomerDTO>
}
