/*
 * Declares the signed-in inbox notification endpoints as a Retrofit interface. Every method takes
 * its complete address through @Url, so the repository chooses the endpoint on each call and no
 * base path is fixed here. Each method returns an unexecuted Call that the repository passes to
 * its request executor.
 */
package app.notifications.inbox

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import app.notifications.inbox.model.CategoryListDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkAllNotificationsAsReadRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkAllNotificationsAsReadResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.GaldaTorResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.UnreadNotificationCountResponseDto
import retrofit2.Call

interface GaldaTorApi {

    @GET
    fun getGaldaTor(
        @Url url: String,
        @Query("categories") categories: List<String>,
        @Query("statuses") statuses: List<String>,
        @Query("pushId") pushId: Long?,
        @Query("pageSize") pageSize: Int
    ): Call<GaldaTorResponseDto>

    @POST
    fun markNotificationAsStatus(
        @Url url: String,
        @Body request: MarkNotificationAsStatusRequestDto
    ): Call<MarkNotificationAsStatusResponseDto>

    @GET
    fun getNotificationDetail(
        @Url url: String,
    ): Call<NotificationDetailResponseDto>

    /**
     * Sends only categories; unlike getGaldaTor there is no status, pushId or page size filter.
     */
    @GET
    fun getUnreadNotificationCount(
        @Url url: String,
        @Query("categories") categories: List<String>
    ): Call<UnreadNotificationCountResponseDto>

    @POST
    fun markAllNotificationsAsRead(
        @Url url: String,
        @Body request: MarkAllNotificationsAsReadRequestDto
    ): Call<MarkAllNotificationsAsReadResponseDto>

    @GET
    fun getDeviceInfo(   @Url url: String):Call<CategoryListDto>
}
