/*
 * Carries out each inbox operation by asking BankingGateway for the endpoint address, building the
 * matching Retrofit Call on the signed-in or before-login service, and running it through
 * NetworkRequestExecutor. Every method follows the same shape: it inspects the executor's Result2,
 * rewraps a Failure with its PolandError, and unwraps a Success to the inner optData payload. The
 * methods hold no state of their own, and each returns only once execute has produced a result.
 */
package app.notifications.inbox

import injection.config.AppScope
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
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
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Bound as the app-scoped GaldaTorRepository, so one instance is shared within AppScope.
 */
@ContributesBinding(scope = AppScope::class)
@AppScope
class GaldaTorRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val galdaTorService: GaldaTorApi,
    private val galdaTorBeforeLoginService: GaldaTorBeforeLoginApi,
    private val urlProvider: BankingGateway
) : GaldaTorRepository {


    /**
     * Every field of the filter request feeds the call: deviceId picks the address and the
     * remaining fields become query parameters.
     */
    override fun getGaldaTor(params: NotificationsFilterRequest): Result2<GaldaTorResponseDto, PolandError> {
        val url = urlProvider.getQuoteByDevice(params.deviceId)
        // The Failure is rebuilt rather than returned because its type parameter differs from this
        // method's. On Success the payload is optData, and a null optData makes !! throw a
        // NullPointerException out of the method instead of producing a Failure.
        return when (val result = sanServices.execute(
            galdaTorService.getGaldaTor(
                url = url,
                categories = params.categories,
                statuses = params.statuses,
                pushId = params.pushId,
                pageSize = params.pageSize
            )
        )) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> Result2.Success(result.data.optData!!)
        }
    }

    override fun getDeviceInfo(deviceId: String): Result2<CategoryListDto, PolandError> {
        // The device id shapes only the address; the GET carries no query or body.
        val url = urlProvider.getUpdateByDevice(deviceId)
        return when (val result = sanServices.execute(
            galdaTorService.getDeviceInfo(
                url = url
            )
        )) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> Result2.Success(result.data.optData!!)
        }
    }

    override fun markNotificationAsStatus(request: MarkNotificationAsStatusRequestDto): Result2<MarkNotificationAsStatusResponseDto, PolandError> {
        // The address takes no arguments, so the request body is the only input that varies
        // between calls.
        val url = urlProvider.getYieldHistory()
        return when (val result = sanServices.execute(
            galdaTorService.markNotificationAsStatus(
                url,
                request
            )
        )) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> Result2.Success(result.data.optData!!)
        }
    }


    /**
     * Unlike markNotificationAsStatus, this goes through the before-login service, takes its
     * address from getYearList and sends the unauthorized request type. The response is unwrapped
     * the same way.
     */
    override fun markNotificationAsStatusBeforeLogin(request: MarkNotificationAsStatusUnauthorizedRequestDto): Result2<MarkNotificationAsStatusResponseDto, PolandError> {
        val url = urlProvider.getYearList()
        return when (val result = sanServices.execute(
            galdaTorBeforeLoginService.markNotificationAsStatusBeforeLogin(
                url,
                request
            )
        )) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> Result2.Success(result.data.optData!!)
        }
    }

    override fun getNotificationDetail(
        request: NotificationDetailRequestDto,
        pushId: String,
    ): Result2<NotificationDetailResponseDto, PolandError> {
        // pushId shapes the URL while the request goes in a POST body. The call goes through the
        // before-login service, not GaldaTorApi.
        val url = urlProvider.getPushStatus(pushId)
        return when (val result = sanServices.execute(
            galdaTorBeforeLoginService.getNotificationDetailBeforeLogin(
                url,
                request
            )
        )) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> {
                // Uses the same unwrapping as the other methods, so a null optData throws here.
                Result2.Success(result.data.optData!!)
            }
        }
    }

    /**
     * Reads the same detail type as getNotificationDetail, but as a GET on the signed-in service.
     * The pushId is placed in the address from getPushHistory, and no body is sent.
     */
    override fun getNotificationDetailByPushId(pushId: String): Result2<NotificationDetailResponseDto, PolandError> {
        val url = urlProvider.getPushHistory(pushId)
        return when (val result = sanServices.execute(
            galdaTorService.getNotificationDetail(
                url,
            )
        )) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> {
                Result2.Success(result.data.optData!!)
            }
        }
    }

    /**
     * The address comes from getVirtualCardList with no arguments, so only the request body varies
     * between calls.
     */
    override fun markAllNotificationsAsRead(
        request: MarkAllNotificationsAsReadRequestDto
    ): Result2<MarkAllNotificationsAsReadResponseDto, PolandError> {
        val url = urlProvider.getVirtualCardList()
        return when (val result = sanServices.execute(
            galdaTorService.markAllNotificationsAsRead(url, request)
        )) {
            is Result2.Failure -> Result2.Failure(result.error)
            is Result2.Success -> Result2.Success(result.data.optData!!)
        }
    }


}
