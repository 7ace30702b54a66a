/*
 * Builds the push notification repository from four parts: a trusted-device provider, a detail
 * source that records the request it gets and fails with a 500, real mappers, and a login source
 * whose device info carries user id 123. Fetching a push sends the device-info user id as the
 * login id and the trusted device id as the device id. The source failure comes back as the
 * generic option. Without a trusted device id, the fetch fails with the device-data option and
 * sends nothing.
 */
package app.notifications.push

import app.common.format.DateFormatter
import app.common.format.UuidGenerator
import app.core.result.Result2
import app.login.LoginRepository
import app.network.result.PolandError
import app.notifications.inbox.GaldaTorRepository
import com.calnono.flame.testing.fake
import com.calnono.one.pl.data.feature.galdator.mapper.MarkNotificationAsStatusRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.NotificationDetailResponseDtoMapper
import com.calnono.one.pl.data.remote.galdator.dto.NotificationDetailRequestDto
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.google.gson.Gson
import galdator.NotificationFilterOption
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test
import valrito.GartaVoProvider

class PushNotificationRepositoryTest {

    /**
     * Stays null until the detail fake is called, so it also shows whether any request was made.
     */
    private var sent: NotificationDetailRequestDto? = null

    private fun repository(info: GartaVoInfoDTO?) = PushNotificationRepository(
        object : GartaVoProvider {
            override val timeOffset = 0L
            override val gartaVoInfo = info
        },
        fake<GaldaTorRepository> { name, args ->
            check(name == "getNotificationDetail")
            sent = args[0] as NotificationDetailRequestDto
            // This failure is what the repository turns into the generic option checked below.
            Result2.Failure(PolandError(null, 500, Headers.headersOf()))
        },
        MarkNotificationAsStatusRequestMapper(DateFormatter(), UuidGenerator()),
        NotificationDetailResponseDtoMapper(Gson()),
        fake<LoginRepository> { name, _ ->
            check(name == "fetchDeviceInfoBeforeLogin")
            Result2.Success(
                DeviceInfoBeforeLoginModel(
                    123L, "", null, 0L, false, false, 0, false, false, false, false, null, null, null, false
                )
            )
        },
    )

    /**
     * Only the trusted device id varies; the other fields are fixed placeholders.
     */
    private fun info(gartaVoId: Long?) =
        GartaVoInfoDTO("m", "b", "dev", "app1", "", "", "", "", "", gartaVoId = gartaVoId)

    @Test
    fun detailRequestCarriesDeviceInfoUserIdAsLoginAndTrustedDeviceIdAsDevice() {
        val result = repository(info(42L)).fetchPushById("7")

        assertEquals(NotificationDetailRequestDto(loginId = "123", deviceId = "42"), sent)
        assertEquals(Result2.Failure(NotificationFilterOption.Generic), result)
    }

    @Test
    fun missingTrustedDeviceIdFailsBeforeAnyRequest() {
        val result = repository(info(null)).fetchPushById("7")

        assertEquals(Result2.Failure(NotificationFilterOption.DeviceDataUnavailable), result)
        assertEquals(null, sent)
    }
}
