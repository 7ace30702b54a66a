/*
 * Declares the Retrofit endpoints for reading and changing BLIK settings: user settings,
 * phone-transfer accounts, the app label, before-login and micro-payment states with their
 * challenges, and no-PIN transaction visibility. No HTTP annotation here carries a path, so each
 * method takes its full endpoint through the @Url parameter, which BlikSettingsRepository fills
 * from a BankingGateway getter. Each method only builds a Call, and the caller must execute it.
 */
package blik.settings2

import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikAppLabelSettingDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginChallengeDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginStateRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikMicroPaymentChallengeDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikMicroPaymentsChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikMicroPaymentsStateRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikNoPinTransactionVisibilityStateRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikUserSettingsDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.PhoneTransferAccountDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface BlikSettingsApi {
    /**
     * This uses PUT, like updateBeforeLoginState, while the other writes use POST, so the verb has
     * to match what the endpoint expects.
     */
    @PUT
    fun updateMicroPaymentsState(@Url urlComposite: String, @Body body: BlikMicroPaymentsStateRequestDto): Call<Unit>

    @GET
    fun getPhoneTransferAccounts(@Url urlComposite: String): Call<List<PhoneTransferAccountDto>>

    @POST
    fun updateAppLabel(@Url urlComposite: String, @Body body: BlikAppLabelSettingDto): Call<Unit>

    /**
     * Unlike the Unit writes, the two challenge requests return a body, and the repository reads
     * the challenge string from it.
     */
    @POST
    fun requestBeforeLoginChallenge(@Url urlComposite: String, @Body body: BlikBeforeLoginChallengeRequestDto): Call<BlikBeforeLoginChallengeDto>

    @POST
    fun requestMicroPaymentsChallenge(@Url urlComposite: String, @Body body: BlikMicroPaymentsChallengeRequestDto): Call<BlikMicroPaymentChallengeDto>

    @PUT
    fun updateBeforeLoginState(@Url urlComposite: String, @Body body: BlikBeforeLoginStateRequestDto): Call<Unit>

    @GET
    fun getUserSettings(@Url urlComposite: String): Call<BlikUserSettingsDto>

    @POST
    fun updateNoPinTransactionVisibility(@Url urlComposite: String, @Body body: BlikNoPinTransactionVisibilityStateRequestDto): Call<Unit>
}
