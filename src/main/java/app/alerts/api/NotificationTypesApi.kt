/*
 * Retrofit declarations for reading and saving personal-area notification types and for reading,
 * posting and deleting Alerts24 subscriptions. The caller passes each endpoint address per call
 * through @Url. Each method returns a Call that only runs once it is executed or enqueued.
 */
package app.alerts.api

import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionsDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetAlerts24NotificationProductsResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetNotificationTypesResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationTypesRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationTypesApi {

    /**
     * Application-Id defaults to 21 here and in every call except the delete, so callers normally
     * omit it.
     */
    @GET
    fun getPersonalAreaNotificationTypes(
        @Url url: String,
        @Header("Application-Id") appId: Int = 21
    ): Call<GetNotificationTypesResponseDTO>

    @POST
    fun setPersonalAreaNotificationTypes(
        @Url url: String,
        @Body body: SetNotificationTypesRequestDTO,
        @Header("Application-Id") appId: Int = 21
    ): Call<SetNotificationResponseDTO>

    @GET
    fun getAlerts24NotificationProducts(@Url url: String, @Header("Application-Id") appId: Int = 21):
            Call<GetAlerts24NotificationProductsResponseDTO>

    @POST
    fun postAlerts24Subscriptions(
        @Url url: String,
        @Body body: Alerts24SubscriptionsDTO,
        @Header("Application-Id") appId: Int = 21
    ): Call<Unit>

    /**
     * Retrofit leaves out any query parameter left null, so callers can send only the filters they
     * need, or none.
     */
    @GET
    fun getAlerts24Subscriptions(
        @Url url: String,
        @Query("accountId") accountId: String? = null,
        @Query("systemId") systemId: Long? = null,
        @Query("nonProducts") nonProducts: String? = null,
        @Header("Application-Id") appId: Int = 21
    ): Call<Alerts24SubscriptionsDTO>

    /**
     * Unlike the other calls, appId has no default, so each caller must pass the Application-Id
     * value.
     */
    @DELETE
    fun deleteAlerts24Subscriptions(
        @Url url: String,
        @Header("Application-Id") appId: Int
    ): Call<Unit>

}
