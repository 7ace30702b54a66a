/*
 * Drives the repository built by BlikRepositoryFactory through three use cases against fakes:
 * fetching the other settings from one wallet, reading the authorization id that confirms a
 * micro-payment change, and then switching micro-payments on. Two lists record what is signed and
 * what is sent to the API. The last step can therefore check that the wallet id is signed together
 * with the challenge time. It also checks that the API call gets the three device-param strings
 * followed by the request body.
 */
package app.blik7

import androidx.test.core.app.ApplicationProvider
import app.blik.mapper.EwalletSettingsMapper
import app.common.time.Timestamped
import app.core.result.Result2
import app.kids.KidsAppLocalDataSource
import app.oap.ObbeLioRepository
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import blik2.BlikOtherSettingsModel
import blik4.BlikApi
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.blik.domain.usecase.ChangeBlikMicroPaymentUseCase
import com.calnono.one.pl.blik.domain.usecase.ConfirmBlikMicroPaymentChangeUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikOtherSettingsUseCase
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.calnono.one.pl.data.remote.blik.dto.BlikMicroPaymentChangeRequestDto
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.google.gson.Gson
import gartavo.DeviceParamsProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlikRepositoryTest {

    /**
     * The one wallet the API returns, with ewId 7. The expected BlikOtherSettingsModel(true, true,
     * "") is derived from this JSON through EwalletSettingsMapper.
     */
    private val wallet = Gson().fromJson(
        """{"ewId":7,"limits":{"noPinLimit":50},"noPinTrnVisible":true,"beforeLoginBlikVisibility":false}""",
        BlikEwalletDto::class.java,
    )
    /**
     * Every argument passed to changeMicroPaymentLimit, in call order.
     */
    private val sent = mutableListOf<Any?>()
    /**
     * The first argument of each device-params request, which is the string that gets signed.
     */
    private val signed = mutableListOf<Any?>()

    /**
     * Any call to the ObbeLioRepository fake answers id 321. The TimeManager fake answers a UTC
     * formatter, so Date(0) formats the same on any machine's time zone. The API fake throws for
     * any method other than the three named ones.
     */
    private val repository = BlikRepositoryFactory.newInstance(
        fake<BlikApi> { name, args ->
            when (name) {
                "getEwalletsForKid" -> Result2.Success(listOf(wallet))
                "getCodeForTime" -> Result2.Success("code-for-${args[0]}")
                "changeMicroPaymentLimit" -> { sent.addAll(args); Result2.Success(Unit) }
                else -> error(name)
            }
        },
        fake<ObbeLioRepository> { _, _ -> Result2.Success(OapAuthorizationIdDTO(321, "")) },
        EwalletSettingsMapper(),
        fake<TimeManager> { _, _ ->
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        },
        fake<DeviceParamsProvider> { _, args -> signed += args[0]; DeviceParamsResult.Success("params", "time", "app") },
        fake<Timestamped> { _, _ -> Date(0) },
        KidsAppLocalDataSource(ApplicationProvider.getApplicationContext()),
    )

    @Test
    fun switchingMicroPaymentsOnSignsTheWalletAndTheChallengeTime() = runBlocking {
        val io = UnconfinedIoDispatchers
        // The settings come from the single wallet above.
        assertEquals(Result2.Success(BlikOtherSettingsModel(true, true, "")), FetchBlikOtherSettingsUseCase(repository, io).prepare(Unit).single())
        // The numeric id 321 comes back as the string "321", paired with "sendmoney".
        assertEquals(Result2.Success(PolandPelmeVoModel("321", "sendmoney")), ConfirmBlikMicroPaymentChangeUseCase(repository, io).prepare(Unit).single())

        assertEquals(Result2.Success(Unit), ChangeBlikMicroPaymentUseCase(repository, io).prepare(true).single())
        // Date(0) from the Timestamped fake, formatted by the UTC pattern: the epoch at midnight,
        // with milliseconds.
        val challengeTime = "1970-01-01 00:00:00.000"
        // The wallet id 7 is joined directly to the challenge time with no separator, and only one
        // signing request is made.
        assertEquals(listOf<Any?>("7$challengeTime"), signed)
        // The three strings from DeviceParamsResult.Success are passed in order, followed by the
        // request with the new state true and the same challenge time.
        assertEquals(listOf<Any?>("params", "time", "app", BlikMicroPaymentChangeRequestDto(true, challengeTime)), sent)
    }
}
