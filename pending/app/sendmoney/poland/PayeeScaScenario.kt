/*
 * Prepares and submits edits of the selected Polish payee as the ScaScenarioGateway, bound by
 * Anvil in AppScope in place of ScaScenarioGatewayImpl. getScenarios loads the selected payee
 * through the local transfer reader and builds the EditCalleTecModel for the edit form. It takes
 * the SWIFT path for BIC_SWIFT payees and the domestic path for all others.
 * fetchScenarioForChallenge gets a challenge from the payees service and exchanges it through
 * ObbeLioRepository for an authorization id. fetchScenario sends the edit itself and resets the
 * cached account payees when it succeeds. Both scenario methods wrap the resulting id in a PelmeVo
 * tagged "payeeEdit" and turn PolandError into ApiError.GeneralError.
 */
package app.sendmoney.poland

import injection.config.AppScope
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.errors2.ApiError
import app.locale2.LanguageStore
import app.network.result.PolandError
import app.oap.ObbeLioRepository
import app.payee.selection.SelectedPayeeDataSource
import app.payees2.PayeeAliasSource
import app.payees2.PayeesResponseMarker
import app.poland.payee.PolandPayeeDetailModel
import app.poland.payee2.PolandPayeeConfirmRequest
import app.poland.payee2.PolandPayeeExecuteRequest
import app.poland.payee2.PolandPayeeOperativeCountryInfoModel
import app.poland.session.PolandSessionState
import app.standingorder.toAccountDto
import app.standingorder.toPayeeModel
import app.standingorder.toDorteRel
import app.standingorder.toSwiftAccountDto
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeeGetChallengeResponseDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesModifyRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.SignData
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.squareup.anvil.annotations.ContributesBinding
import payees.PayeesRemoteSource
import pelletra.EditCalleTecModel
import poland.transfer2.PolandTransferReader
import sca.ScaScenarioGateway
import sca.ScaScenarioGatewayImpl
import sendmoney.model.DorteRelListModel
import dorterel.DorteRelListRepository

@AppScope
@ContributesBinding(AppScope::class, replaces = [ScaScenarioGatewayImpl::class])
class PayeeScaScenario(
    private val languageRepository: LanguageStore,
    private val localDataSource: PolandTransferReader,
    private val remoteDataSource: PayeesRemoteSource,
    private val selectedPayeeDataSource: SelectedPayeeDataSource,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val dorteRelRepository: DorteRelListRepository,
) : ScaScenarioGateway {

    /**
     * Rebuilt from the store's current app language on every read, so each model picks up a
     * language change made in the meantime.
     */
    private val language: Language
        get() = Language.create(languageRepository.appLanguage)

    /**
     * Three failures give ForbiddenError: no selected payee, a payee missing from the cache, or a
     * payee the mapper turns into null.
     */
    override fun getScenarios(): Result2<EditCalleTecModel, ApiError> {
        val payeeId = selectedPayeeDataSource.getSelectedPayeeId()
            ?: return failure(ApiError.ForbiddenError)
        val payeePl = localDataSource.findPayee(payeeId)
            ?: return failure(ApiError.ForbiddenError)
        val payeeModel = payeePl.toPayeeModel()
            ?: return failure(ApiError.ForbiddenError)

        // BIC_SWIFT payees take the foreign path; every other identifier type is handled as
        // domestic.
        return if (payeeModel.bankIdentifierType == BankIdentifierModelType.BIC_SWIFT) {
            buildSwiftTransfer(payeeModel)
        } else {
            buildDomesticTransfer(payeeModel)
        }
    }

    /**
     * The country and currency lists hold only the payee's own entries, so the domestic form
     * offers just those choices. NIP is shown only for mini-company sessions, and reverse charge
     * is always shown.
     */
    private fun buildDomesticTransfer(payeeModel: PolandPayeeDetailModel): Result2<EditCalleTecModel, ApiError> {
        val polandCountyInfoModel = PolandPayeeOperativeCountryInfoModel(
            payeeAddress = payeeModel.address,
            payeeTitle = payeeModel.title,
            payeeNip = payeeModel.nip,
            validatedRecipient = true,
            branchCode = payeeModel.branchCode,
            isInternal = payeeModel.isInternal,
            showNip = sessionLocalDataSource.isMiniCompany,
            showReverseCharge = true,
        )
        // A country or currency code that the local reader cannot resolve fails the whole build
        // with ForbiddenError.
        val countryInfoModel = localDataSource.findCountryInfo(payeeModel.countryCode)
            ?: return failure(ApiError.ForbiddenError)
        val currencyInfoModel = localDataSource.findCurrencyInfo(payeeModel.currency.code)
            ?: return failure(ApiError.ForbiddenError)
        val dorteRelModel = DorteRelListModel(listOf(countryInfoModel), listOf(currencyInfoModel))
        return success(
            EditCalleTecModel(
                payeeModel = payeeModel,
                countryInfoModel = dorteRelModel,
                selectedCountryInfoModel = countryInfoModel,
                selectedCurrencyInfoModel = currencyInfoModel,
                language = language,
                countryOperativeInfo = polandCountyInfoModel,
            )
        )
    }

    /**
     * NIP and reverse charge are hidden. The bank address goes into branchCodeSwift and the bank's
     * branch code into branchId, and BIC/SWIFT is locked when the payee is SEPA3.
     */
    private fun buildSwiftTransfer(payeeModel: PolandPayeeDetailModel): Result2<EditCalleTecModel, ApiError> {
        val polandCountyInfoModel = PolandPayeeOperativeCountryInfoModel(
            payeeAddress = payeeModel.address,
            payeeTitle = payeeModel.title,
            validatedRecipient = true,
            branchCodeSwift = payeeModel.bankDetails?.bankDataModel?.bankAddress,
            branchId = payeeModel.bankDetails?.bankDataModel?.branchCode,
            showNip = false,
            showReverseCharge = false,
            lockBicSwift = payeeModel.isSepa3,
        )
        val countryInfoModel = localDataSource.findCountryInfo(payeeModel.countryCode)
            ?: return failure(ApiError.ForbiddenError)
        val currencyInfoModel = localDataSource.findCurrencyInfo(payeeModel.currency.code)
            ?: return failure(ApiError.ForbiddenError)
        // Unlike the domestic path, the full country and currency lists come from the repository.
        // Both a missing list and a failed mapping give ForbiddenError.
        val dorteRelDTO = dorteRelRepository.getDorteRel()
            ?: return failure(ApiError.ForbiddenError)
        val dorteRelModel = dorteRelDTO.toDorteRel()
            ?: return failure(ApiError.ForbiddenError)
        return success(
            EditCalleTecModel(
                payeeModel = payeeModel,
                countryInfoModel = dorteRelModel,
                selectedCountryInfoModel = countryInfoModel,
                selectedCurrencyInfoModel = currencyInfoModel,
                language = language,
                countryOperativeInfo = polandCountyInfoModel,
            )
        )
    }

    /**
     * The request must be a PolandPayeeExecuteRequest; any other type makes the cast throw
     * ClassCastException.
     */
    override fun fetchScenario(request: PayeesResponseMarker): Result2<ScaScenarioModel, ApiError> {
        val payeeRequest = request as PolandPayeeExecuteRequest
        val payeeId = selectedPayeeDataSource.getSelectedPayeeId()
            ?: return failure(ApiError.ForbiddenError)
        val payeePL = localDataSource.findPayee(payeeId)
            ?: return failure(ApiError.ForbiddenError)
        val payeeModel = payeePL.toPayeeModel()
            ?: return failure(ApiError.ForbiddenError)

        // The id is trimmed and the stamp comes from the cached payee, while the alias and the
        // account come from the request. isTransferDomestic chooses between the domestic and the
        // SWIFT account DTO.
        val editResult: Result2<ScaScenarioModel, PolandError> = when (
            val response = remoteDataSource.editPayee(
                PayeesModifyRequestDTO(
                    id = payeeId.trim(),
                    stamp = payeeModel.stamp,
                    alias = payeeRequest.alias,
                    account = if (payeeRequest.isTransferDomestic) payeeRequest.toAccountDto() else payeeRequest.toSwiftAccountDto(),
                    signData = SignData(2048, null),
                )
            )
        ) {
            is Result2.Success -> {
                // The cached account payees are reset only after the server accepts the edit, so a
                // failed edit leaves the cache as it was. The response value, as a string, becomes
                // the scenario id.
                localDataSource.resetAccountPayees()
                Result2.Success(ScaScenarioModel.PelmeVo(PolandPelmeVoModel(response.value.toString(), "payeeEdit")))
            }
            is Result2.Failure -> Result2.Failure(response.error)
        }
        // The PolandError status code becomes a string, so a 500 with description "x" maps to
        // GeneralError("500", "x").
        return when (editResult) {
            is Result2.Success -> Result2.Success(editResult.value)
            is Result2.Failure -> Result2.Failure(
                ApiError.GeneralError(editResult.error.statusCode.toString(), editResult.error.description)
            )
        }
    }

    /**
     * The request must be a PolandPayeeConfirmRequest, or the cast throws ClassCastException.
     */
    override fun fetchScenarioForChallenge(
        request: PayeeAliasSource,
    ): Result2<ScaScenarioModel, ApiError> {
        val payeeRequest = request as PolandPayeeConfirmRequest
        // Domestic payees use the NRB and others use the code. The same value is the key for the
        // challenge and the first notification parameter.
        val nrb = if (payeeRequest.isDomestic) payeeRequest.nrb else payeeRequest.code
        val authorizationResult: Result2<ScaScenarioModel, PolandError> =
            when (val challengeResult = remoteDataSource.getChallenge(nrb)) {
                is Result2.Success -> {
                    val challengeResponse: PayeeGetChallengeResponseDTO = challengeResult.value
                    // The template number depends on isDomestic, and the language is fixed to
                    // "pl". The parameters are the NRB or code followed by the alias, and the
                    // server challenge is passed through unchanged.
                    val notificationRequest = ChallengeNotificationRequestDTO(
                        if (payeeRequest.isDomestic) 172 else 173,
                        "pl",
                        listOf(nrb, payeeRequest.alias),
                        challengeResponse.challenge,
                    )
                    // A failure at this step is passed up as it is, and a success turns the
                    // authorization id into the PelmeVo id.
                    when (val notificationResult =
                        oapChallengesRemoteDataSource.getAuthorizationIdByNotification(notificationRequest)) {
                        is Result2.Success -> {
                            val authorization: OapAuthorizationIdDTO = notificationResult.value
                            Result2.Success(
                                ScaScenarioModel.PelmeVo(
                                    PolandPelmeVoModel(authorization.authorizationId.toString(), "payeeEdit")
                                )
                            )
                        }
                        is Result2.Failure -> Result2.Failure(notificationResult.error)
                    }
                }
                is Result2.Failure -> Result2.Failure(challengeResult.error)
            }
        // Errors from both calls reach this point as PolandError and are mapped to GeneralError in
        // the same way as in fetchScenario.
        return when (authorizationResult) {
            is Result2.Success -> Result2.Success(authorizationResult.value)
            is Result2.Failure -> Result2.Failure(
                ApiError.GeneralError(
                    authorizationResult.error.statusCode.toString(),
                    authorizationResult.error.description
                )
            )
        }
    }

    companion object
}
