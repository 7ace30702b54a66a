/*
 * Retrofit call that fetches notification counts from a URL the caller supplies, asking for
 * COUNT_UNREAD fields unless another value is passed.
 */
package app.notifications2

import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationsApi {
    @GET
    fun getSummary(
        @Url url: String,
        @Query("fields") fields: String = "COUNT_UNREAD"
    ): Call<NotificationsCountsDTO?>
}
