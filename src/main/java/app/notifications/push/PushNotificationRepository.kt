/*
 * Fetches a push notification's detail and marks a notification as read, both without a logged-in
 * session. Both public calls first take the app id from the GartaVoProvider, trade it for a user
 * id through the pre-login device-info lookup, and only then call the GaldaTorRepository. Every
 * failure along the way is returned as a NotificationFilterOption rather than thrown. The detail
 * fetch also needs the numeric gartaVoId, while the mark-as-read call does not.
 */
package app.notifications.push

import com.calnono.one.pl.data.feature.galdator.mapper.MarkNotificationAsStatusRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.NotificationDetailResponseDtoMapper
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailRequestDto
import com.squareup.anvil.annotations.ContributesBinding
import valrito.GartaVoProvider
import util.extensions.logTag
import app.notifications.inbox.GaldaTorRepository
import injection.config.AppScope
import logging.logAny
import app.login.LoginRepository
import app.notifications.push2.PushNotificationsReader
import galdator.NotificationDetailResponseModel
import galdator.NotificationFilterOption
import auth.requests.DeviceInfoRequest
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

/**
 * Bound as the app-scoped PushNotificationsReader; it keeps no mutable state of its own, so each
 * call reads the provider data again.
 */
@AppScope
@ContributesBinding(AppScope::class)
public class PushNotificationRepository(
    private val gartaVoProvider: GartaVoProvider,
    private val galdaTorDataSource: GaldaTorRepository,
    private val markAsReadRequestMapper: MarkNotificationAsStatusRequestMapper,
    private val detailResponseMapper: NotificationDetailResponseDtoMapper,
    private val loginRepository: LoginRepository,
) : PushNotificationsReader {
    /**
     * Returns null when no gartaVoInfo is stored, and callers turn that into
     * DeviceDataUnavailable.
     */
    private fun loadAppId(): String? {
        return try {
            gartaVoProvider.gartaVoInfo?.appId
        } catch (e: NumberFormatException) {
            logAny(this.logTag(), e)
            null
        }
    }

    /**
     * The stored gartaVoId is parsed with toInt(), so "42" gives 42, while a non-numeric or
     * out-of-range value is logged and gives null.
     */
    private fun loadGartaVoId(): Int? {
        return try {
            gartaVoProvider.gartaVoInfo?.gartaVoId?.toInt()
        } catch (e: NumberFormatException) {
            logAny(this.logTag(), e)
            null
        }
    }

    /**
     * Maps a successful lookup to its userId and any failure to DeviceInfoUnavailable, dropping
     * the underlying error.
     */
    private fun loadDeviceInfoId(appId: String): Result<Long, NotificationFilterOption> {
        val result = loginRepository.fetchDeviceInfoBeforeLogin(DeviceInfoRequest(appId))

        return when (result) {
            is Result.Success -> success(result.data.userId)
            is Result.Failure -> failure(NotificationFilterOption.DeviceInfoUnavailable)
        }
    }

    override fun fetchPushById(pushId: String): Result<NotificationDetailResponseModel, NotificationFilterOption> {
        val appId = loadAppId()
        val gartaVoId = loadGartaVoId()

        // Both ids are checked before the device-info lookup, so a missing one fails at once
        // without calling the login repository.
        if (gartaVoId == null || appId == null) {
            return failure(NotificationFilterOption.DeviceDataUnavailable)
        }

        val deviceInfoResult = loadDeviceInfoId(appId)
        return when (deviceInfoResult) {
            is Result.Success -> {
                // The userId goes out as loginId, while the gartaVoId is read and parsed again for
                // deviceId, so a stored "0042" is sent as "42".
                val deviceInfoId = deviceInfoResult.data.toString()
                val requestDto =
                    NotificationDetailRequestDto(
                        loginId = deviceInfoId,
                        deviceId =
                            loadGartaVoId()
                                .toString(),
                    )

                // Success goes through map and errors through mapError, so the caller only sees
                // the mapped model and filter option.
                when (
                    val result = galdaTorDataSource.getNotificationDetail(requestDto, pushId)
                ) {
                    is Result.Success -> success(detailResponseMapper.map(result.data))
                    is Result.Failure -> failure(detailResponseMapper.mapError(result.error))
                }
            }

            is Result.Failure -> Result.Failure(deviceInfoResult.error)
        }
    }

    /**
     * Unlike fetchPushById, only the app id is required here. Any failure of the mark-as-read call
     * collapses to MarkAsReadFailed, and the response body is discarded.
     */
    override fun fetchPushByNumericId(pushId: Long): Result<Unit, NotificationFilterOption> {
        val appId = loadAppId() ?: return failure(NotificationFilterOption.DeviceDataUnavailable)
        val deviceInfoId =
            when (val deviceInfoId = loadDeviceInfoId(appId)) {
                is Result.Failure -> return Result.Failure(deviceInfoId.error)
                is Result.Success -> deviceInfoId.data
            }

        val request = markAsReadRequestMapper.buildUnauthorizedReadRequest(pushId, deviceInfoId)
        return when (val result = galdaTorDataSource.markNotificationAsStatusBeforeLogin(request)) {
            is Result.Success -> success(Unit)
            is Result.Failure -> failure(NotificationFilterOption.MarkAsReadFailed)
        }
    }
}
