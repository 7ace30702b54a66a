/*
 * Adapts several remote repositories to the TransferPort interface for split payments, turning
 * each data-layer Result into a domain Result. The read methods share one pattern: call a single
 * source, map the success value with an extension mapper, and replace any failure with a fixed
 * error value (ValidationState.Empty or SplitPaymentError.GenericError), so the source's own error
 * detail is dropped. Submission runs in a fixed order: the mapper builds the accept request, the
 * reference builder derives a reference from it and the username, the device parameters provider
 * encrypts that reference, and the result goes with the request to acceptSplitRequest.
 * getScaScenario first fetches a challenge, then either skips strong authentication or requests an
 * authorization id built from that challenge.
 */
package app.solteno

import accounts3.AccountsRepository
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapGetChallengeDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.solteno.dto.PolishPayeeDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesBinding
import app.common.kotlin.Unit
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import poland.transfer.FinalFeeModel
import injection.config.AppScope
import app.oap.ObbeLioRepository
import app.core.result.Result2 as Result
import app.core.result.success
import app.sendmoney.api.SendMoneyApi
import pl.solteno.SplitAcceptReferenceBuilder
import app.mapping2.SplitPaymentRequestMapper
import app.mapping2.toPolandAccount
import app.mapping2.toPolandTransactionAccount
import app.mapping2.toPolishPayee
import app.mapping2.toSplitAccounts
import splitmapping.toSplitPaymentEvent
import app.sendmoney.models.CheckAvailabilityModel
import app.sendmoney.models.PolishPayeeModel
import app.sendmoney.models.SendMoneyAccount
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.SplitPaymentError
import app.sendmoney.models.SplitPaymentEvent
import app.sendmoney.models.SplitPaymentInternalBankAccountOwnerModel
import app.sendmoney.models.SplitPaymentState
import app.sendmoney.models.ValidationState
import solteno.SolteNoRepository
import app.port.TransferPort
import account.tax.remote.ElriDorRepository
import app.transfers2.RecentTransactionModel
import app.standingorder.toAvailability
import app.standingorder.toFinalFee
import app.standingorder.toInternalBankAccountModel
import app.standingorder.toRecentTransactionModel
import gartavo.DeviceParamsProvider

/**
 * Bound into AppScope as the TransferPort implementation; it holds no mutable state of its own, so
 * each call depends only on its arguments and the injected sources.
 */
@AppScope
@ContributesBinding(AppScope::class)
class SplitTransferRepositoryImpl(
    private val transactionAccountsDataSource: ElriDorRepository,
    private val accountsRemoteDataSource: AccountsRepository,
    private val solteNoRemoteDataSource: SolteNoRepository,
    private val sendMoneyRemoteDataSourceImpl: SendMoneyApi,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val splitTransferParamsFormatter: SplitAcceptReferenceBuilder,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val splitTransferConfirmRequestMapper: SplitPaymentRequestMapper
) : TransferPort {
    /**
     * Asks for transaction accounts with the fixed type code 70 and maps each DTO in order; an
     * empty list from the source stays an empty success, while any failure becomes
     * ValidationState.Empty.
     */
    override fun getAccounts(): Result<List<SplitPaymentBankAccountModel>, ValidationState> =
        when (val accountsResult = transactionAccountsDataSource.fetchTransactionAccountsByType(70)) {
            is Result.Success -> Result.Success(accountsResult.value.map(PolandForTransactionAccountDTO::toPolandTransactionAccount))
            is Result.Failure -> Result.Failure(ValidationState.Empty)
        }

    /**
     * Any failure from the source, whatever its cause, reaches the caller as
     * SplitPaymentError.GenericError.
     */
    override fun getRecentTransaction(accountNumber: String): Result<RecentTransactionModel, SplitPaymentError> =
        when (val recentTransactionResult = solteNoRemoteDataSource.getRecentTransaction(accountNumber)) {
            is Result.Success -> Result.Success(recentTransactionResult.value.toRecentTransactionModel())
            is Result.Failure -> Result.Failure(SplitPaymentError.GenericError)
        }

    /**
     * All five string arguments are forwarded unchanged and in the same order to the remote
     * getFinalFee; no parsing or checking of the amount or currency text happens here.
     */
    override fun getFinalFee(
        accountNo: String,
        serviceIds: String,
        channelId: String,
        operationAmount: String,
        operationCurrency: String,
    ): Result<FinalFeeModel, ValidationState> =
        when (
            val finalFeeResult = solteNoRemoteDataSource.getFinalFee(
                accountNo,
                serviceIds,
                channelId,
                operationAmount,
                operationCurrency
            )
        ) {
            is Result.Success -> Result.Success(finalFeeResult.value.toFinalFee())
            is Result.Failure -> Result.Failure(ValidationState.Empty)
        }

    override fun getSendMoneyAccounts(
        accountNumber: String,
        accountType: String
    ): Result<List<SendMoneyAccount>, SplitPaymentError> =
        when (val accountsResult = solteNoRemoteDataSource.getSplitPaymentAccounts(accountNumber, accountType)) {
            is Result.Success -> Result.Success(accountsResult.value.toSplitAccounts())
            is Result.Failure -> Result.Failure(SplitPaymentError.GenericError)
        }

    override fun getAccountOwner(accountNo: String): Result<SplitPaymentInternalBankAccountOwnerModel, SplitPaymentError> =
        when (val ownerResult = solteNoRemoteDataSource.getInternalBankAccountOwner(accountNo)) {
            is Result.Success -> Result.Success(ownerResult.value.toInternalBankAccountModel())
            is Result.Failure -> Result.Failure(SplitPaymentError.GenericError)
        }

    /**
     * Only the payeeList field of the response is mapped, each entry becoming one PolishPayeeModel
     * in the same order.
     */
    override fun getPayees(): Result<List<PolishPayeeModel>, SplitPaymentError> =
        when (val payeesResult = solteNoRemoteDataSource.getPolishPayeeList()) {
            is Result.Success -> Result.Success(payeesResult.value.payeeList.map(PolishPayeeDTO::toPolishPayee))
            is Result.Failure -> Result.Failure(SplitPaymentError.GenericError)
        }

    override fun getAccountDetails(accountNr: String, sysId: String): Result<SplitPaymentBankAccountModel, ValidationState> =
        when (val detailsResult = accountsRemoteDataSource.getAccountDetails(accountNr, sysId)) {
            is Result.Success -> Result.Success(detailsResult.value.toPolandAccount())
            is Result.Failure -> Result.Failure(ValidationState.Empty)
        }

    /**
     * Only the numeric value of the amount is sent, as its toString() text, together with a fixed
     * true flag; the currency inside the AmountModel is not passed to the availability check.
     */
    override fun checkAvailability(receiverAccount: String, amount: AmountModel): Result<CheckAvailabilityModel, ValidationState> =
        when (val availabilityResult = sendMoneyRemoteDataSourceImpl.checkTransactionAvailability(receiverAccount, amount.value.toString(), true)) {
            is Result.Success -> Result.Success(availabilityResult.value.toAvailability())
            is Result.Failure -> Result.Failure(ValidationState.Empty)
        }

    /**
     * The accept request is built once and used twice, as input to the reference builder and as
     * the body sent to acceptSplitRequest, so both describe the same transfer.
     */
    override fun submitSplitTransfer(input: SplitMobileAuthorizationDataModel): Result<Unit, SplitPaymentEvent> {
        val splitTransferRequest = splitTransferConfirmRequestMapper.toSplitAcceptRequest(input)
        // This derived reference is what the device parameters provider encrypts next; it is not
        // itself passed to acceptSplitRequest.
        val splitAcceptRequest = splitTransferParamsFormatter.buildAcceptanceReference(splitTransferRequest, input.username)
        // Destructures the device result into three values: on Success they come from the result,
        // on Unavailable all three are null and the accept call still goes ahead without device
        // parameters.
        val (encryptedAdditionalParams, encryptionTime, appId) = trustedDeviceParamsProvider.getDeviceParameters(splitAcceptRequest).run {
            when (this) {
                is DeviceParamsResult.Success -> Triple(encryptedParameters, encryptionTime, appId)
                DeviceParamsResult.Unavailable -> Triple(null, null, null)
            }
        }
        // Unlike the read methods, a failure here is converted by toSplitPaymentEvent, so the
        // caller gets an event mapped from the source error rather than one fixed value.
        return when (
            val acceptResult = solteNoRemoteDataSource.acceptSplitRequest(
                encryptedAdditionalParams,
                encryptionTime,
                appId,
                splitTransferRequest
            )
        ) {
            is Result.Success -> Result.Success(acceptResult.value)
            is Result.Failure -> Result.Failure(acceptResult.error.toSplitPaymentEvent())
        }
    }

    /**
     * getAuthorizationId is called only after a successful challenge and only when authentication
     * is needed, because its request embeds that challenge; a failure at either step becomes
     * SplitPaymentState.Idle.
     */
    override fun getScaScenario(input: SplitMobileAuthorizationDataModel): Result<ScaScenarioModel, SplitPaymentState> {
        val challengeRequest = splitTransferConfirmRequestMapper.createDomesticRequest(input)
        return when (val challengeResult = oapChallengesRemoteDataSource.getChallenge(challengeRequest)) {
            is Result.Success -> {
                val challenge = challengeResult.value
                // Trusted devices skip SCA unless the challenge demands high security
                if (input.trusted && !challenge.highSecurityRequired) {
                    success(ScaScenarioModel.NoScaValidation())
                } else {
                    // Reached when input.trusted is false, or when it is true but
                    // highSecurityRequired is also true.
                    when (val transferResult = oapChallengesRemoteDataSource.getAuthorizationId(buildAuthorizationRequest(input, challenge))) {
                        is Result.Success -> Result.Success(
                            ScaScenarioModel.PelmeVo(
                                PolandPelmeVoModel(
                                    transferResult.value.authorizationId.toString(),
                                    "sendmoney"
                                )
                            )
                        )
                        is Result.Failure -> Result.Failure(SplitPaymentState.Idle)
                    }
                }
            }
            is Result.Failure -> Result.Failure(SplitPaymentState.Idle)
        }
    }

    /**
     * Uses the fixed operation type id 195 and the Polish language code. The parameters list is
     * positional: amount value as text, currency code, credit account number, then account name,
     * so reordering it changes what each slot means. notifyDeviceAmount repeats the amount and
     * currency as separate fields, with the amount kept in its own type rather than as text.
     */
    private fun buildAuthorizationRequest(request: SplitMobileAuthorizationDataModel, obbeLio: OapGetChallengeDTO): OapRequestAuthorizationIdDTO =
        OapRequestAuthorizationIdDTO(
            operationTypeId = 195,
            language = AppLanguage.POLISH.language,
            parameters = listOf(
                request.creditAmountData.value.toString(),
                request.creditAmountData.currency.code,
                request.creditAccountData.number,
                request.creditAccountData.name
            ),
            challenge = obbeLio.challenge,
            notifyDeviceAmount = OAPNotifyDeviceAmountDTO(
                amount = request.creditAmountData.value,
                currency = request.creditAmountData.currency.code
            )
        )

    companion object
}
