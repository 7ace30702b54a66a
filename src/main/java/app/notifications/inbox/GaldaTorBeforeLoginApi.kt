/*
 * Declares the inbox endpoints reachable before sign-in as a Retrofit interface. Each is a POST
 * whose address comes from @Url and whose input travels in the body rather than the query.
 */
package app.notifications.inbox

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import app.common.kotlin.Unit
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusUnauthorizedRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.UnreadNotificationCountResponseDto
import retrofit2.Call

interface GaldaTorBeforeLoginApi {
    /**
     * The body type is the Unit imported from app.common.kotlin, which takes precedence over
     * Kotlin's own Unit because explicit imports win over default ones.
     */
    @POST
    fun fetchUnreadCountBeforeLogin(
        @Url url: String,
        @Body request: Unit
    ): Call<UnreadNotificationCountResponseDto>


    @POST
    fun markNotificationAsStatusBeforeLogin(
        @Url url: String,
        @Body request: MarkNotificationAsStatusUnauthorizedRequestDto
    ): Call<MarkNotificationAsStatusResponseDto>

    @POST
    fun getNotificationDetailBeforeLogin(
        @Url url: String,
        @Body request: NotificationDetailRequestDto
    ): Call<NotificationDetailResponseDto>
}
