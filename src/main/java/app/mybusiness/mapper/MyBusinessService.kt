/*
 * Declares the Retrofit calls for the business profile and related resources. Each method takes an
 * absolute URL through @Url, which replaces any base URL, and takes the accept-language header
 * value per call. Each returns an unexecuted Call; MyBusinessRemoteDataSourceImpl wraps its
 * profile calls in RetrofitServiceRequest and runs them through ServicesExecutor.
 */
package app.mybusiness.mapper

import com.calnono.one.mybusiness.data.dto.MyBusinessCustomerServiceDTO
import com.calnono.one.mybusiness.data.dto.MyBusinessPostProfileResponseDTO
import com.calnono.one.mybusiness.data.dto.MyBusinessProfileDTO
import com.calnono.one.mybusiness.data.dto.MyBusinessUserPreferenceDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface MyBusinessService {
    @POST
    fun createProfile(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String,
        @Body request: MyBusinessProfileDTO
    ): Call<MyBusinessPostProfileResponseDTO>

    @GET
    fun getProfile(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String
    ): Call<MyBusinessProfileDTO>

    /**
     * Declared as Call<Unit>, so the response body is not read into a DTO.
     */
    @retrofit2.http.PUT
    fun updateProfile(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String,
        @Body request: MyBusinessProfileDTO
    ): Call<Unit>

    @GET
    fun getUserPreferences(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String,
    ): Call<MyBusinessUserPreferenceDTO>

    /**
     * Shares its response type with getCustomerServiceDetails; only the URL passed distinguishes
     * the two requests.
     */
    @GET
    fun getCustomerService(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String,
    ): Call<MyBusinessCustomerServiceDTO>

    @GET
    fun getCustomerServiceDetails(
        @Url absoluteUrl: String,
        @Header("accept-language") acceptLanguage: String,
    ): Call<MyBusinessCustomerServiceDTO>
}
