/*
 * Turns each BlikSettingsApi call into a Result2, so callers can branch on the outcome without
 * touching Retrofit. Every method takes the same path: it gets the endpoint from a BankingGateway
 * getter, builds the Call with the request body, passes it to NetworkRequestExecutor.execute, and
 * then reshapes the result. A success either unwraps the payload's optData or becomes Unit. A
 * failure is either translated into a BlikBtsError by BlikBtsErrorMapper or becomes Unit, which
 * loses the cause. The class holds only its injected dependencies, so its methods can be called in
 * any order.
 */
package blik.settings2

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import blik4.BlikBtsError
import blik4.BlikBtsErrorMapper
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikAppLabelSettingDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikBeforeLoginStateRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikMicroPaymentsChallengeRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikMicroPaymentsStateRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikNoPinTransactionVisibilityStateRequestDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikUserSettingsDto
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.PhoneTransferAccountDto

/**
 * Wraps each BlikSettingsApi call. The endpoint URL is read from a BankingGateway getter at call
 * time, the Call runs through sanServices, and the outcome is rewrapped as Result2.
 */
class BlikSettingsRepository(private val sanServices: NetworkRequestExecutor, private val webServicesUrlProvider: BankingGateway, private val settingsService: BlikSettingsApi, private val blikBtsErrorMapper: BlikBtsErrorMapper) {
    /**
     * Returns only the challenge string from the response. The payload's optData must be non-null
     * on success, or the !! throws NullPointerException instead of giving a Failure.
     */
    fun requestBeforeLoginChallenge(blikBeforeLoginChallengeRequestDto: BlikBeforeLoginChallengeRequestDto): Result2<String, BlikBtsError> {
        val result = this.sanServices.execute(this.settingsService.requestBeforeLoginChallenge(this.webServicesUrlProvider.getYieldDetail(), blikBeforeLoginChallengeRequestDto))
        // The when has no else branch, so it compiles only while Result2 has just these two cases,
        // and a new case would need a branch in every method here.
        return when (result) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> Result2.Failure(this.blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Works like requestBeforeLoginChallenge but takes its URL from getBeneficiaryDetail, so the
     * two challenges can go to different endpoints.
     */
    fun requestMicroPaymentsChallenge(blikMicroPaymentsChallengeRequestDto: BlikMicroPaymentsChallengeRequestDto): Result2<String, BlikBtsError> {
        val result = this.sanServices.execute(this.settingsService.requestMicroPaymentsChallenge(this.webServicesUrlProvider.getBeneficiaryDetail(), blikMicroPaymentsChallengeRequestDto))
        return when (result) {
            is Result2.Success -> Result2.Success(result.data.optData!!.challenge)
            is Result2.Failure -> Result2.Failure(this.blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * The failure is Unit here, so callers learn only that the fetch failed and never why. An
     * empty list still comes back as a Success.
     */
    fun fetchPhoneTransferAccounts(): Result2<List<PhoneTransferAccountDto>, Unit> {
        val result = this.sanServices.execute(this.settingsService.getPhoneTransferAccounts(this.webServicesUrlProvider.getExtraList()))
        return when (result) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(Unit)
        }
    }

    /**
     * Returns the whole settings DTO, and as with the other reads, a null optData on success
     * throws.
     */
    fun fetchUserSettings(): Result2<BlikUserSettingsDto, BlikBtsError> {
        val result = this.sanServices.execute(this.settingsService.getUserSettings(this.webServicesUrlProvider.getYieldList()))
        return when (result) {
            is Result2.Success -> Result2.Success(result.data.optData!!)
            is Result2.Failure -> Result2.Failure(this.blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Ignores any response content and reports only success or a Unit failure, without using the
     * error mapper.
     */
    fun updateAppLabel(blikAppLabelSettingDto: BlikAppLabelSettingDto): Result2<Unit, Unit> {
        val result = this.sanServices.execute(this.settingsService.updateAppLabel(this.webServicesUrlProvider.getDepositDetail(), blikAppLabelSettingDto))
        return when (result) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(Unit)
        }
    }

    fun updateBeforeLoginState(blikBeforeLoginStateRequestDto: BlikBeforeLoginStateRequestDto): Result2<Unit, BlikBtsError> {
        val result = this.sanServices.execute(this.settingsService.updateBeforeLoginState(this.webServicesUrlProvider.getUserDevices(), blikBeforeLoginStateRequestDto))
        return when (result) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(this.blikBtsErrorMapper.map(result.error))
        }
    }

    fun updateMicroPaymentsState(blikMicroPaymentsStateRequestDto: BlikMicroPaymentsStateRequestDto): Result2<Unit, BlikBtsError> {
        val result = this.sanServices.execute(this.settingsService.updateMicroPaymentsState(this.webServicesUrlProvider.getVirtualCardStatus(), blikMicroPaymentsStateRequestDto))
        return when (result) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(this.blikBtsErrorMapper.map(result.error))
        }
    }

    /**
     * Like updateAppLabel, this drops the error detail, while the other state updates map it to a
     * BlikBtsError.
     */
    fun updateNoPinTransactionVisibility(blikNoPinTransactionVisibilityStateRequestDto: BlikNoPinTransactionVisibilityStateRequestDto): Result2<Unit, Unit> {
        val result = this.sanServices.execute(this.settingsService.updateNoPinTransactionVisibility(this.webServicesUrlProvider.getQuoteStatus(), blikNoPinTransactionVisibilityStateRequestDto))
        return when (result) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(Unit)
        }
    }
}
