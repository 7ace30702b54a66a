/*
 * Defines the inbox operations the rest of the app calls, each returning a Result2 that carries
 * either the decoded payload or a PolandError. Methods take plain arguments or request DTOs, and
 * they hide how addresses are built and which service is used.
 */
package app.notifications.inbox

import app.core.result.Result2
import app.network.result.PolandError
import app.notifications.inbox.model.CategoryListDto
import app.notifications.inbox.model.NotificationsFilterRequest
import com.calnono.one.pl.data.remote.galdator.dto.MarkAllNotificationsAsReadRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkAllNotificationsAsReadResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.MarkNotificationAsStatusUnauthorizedRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailRequestDto
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailResponseDto
import com.calnono.one.pl.data.remote.galdator.dto.GaldaTorResponseDto

interface GaldaTorRepository {

    fun getGaldaTor(params: NotificationsFilterRequest): Result2<GaldaTorResponseDto, PolandError>

    fun markNotificationAsStatus(request: MarkNotificationAsStatusRequestDto): Result2<MarkNotificationAsStatusResponseDto, PolandError>

    /**
     * Takes both a body and a pushId, while getNotificationDetailByPushId below needs only the
     * pushId; both return the same response type.
     */
    fun getNotificationDetail(request: NotificationDetailRequestDto, pushId: String): Result2<NotificationDetailResponseDto, PolandError>

    /**
     * Takes the unauthorized request variant but yields the same response type as
     * markNotificationAsStatus.
     */
    fun markNotificationAsStatusBeforeLogin(request: MarkNotificationAsStatusUnauthorizedRequestDto): Result2<MarkNotificationAsStatusResponseDto, PolandError>

    fun getNotificationDetailByPushId(pushId :String):Result2<NotificationDetailResponseDto,PolandError>

    /**
     * Takes a device id and yields a CategoryListDto.
     */
    fun getDeviceInfo(deviceId: String): Result2<CategoryListDto, PolandError>
    fun markAllNotificationsAsRead(request: MarkAllNotificationsAsReadRequestDto): Result2<MarkAllNotificationsAsReadResponseDto, PolandError>

}
