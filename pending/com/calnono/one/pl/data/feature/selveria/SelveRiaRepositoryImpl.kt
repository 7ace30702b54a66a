/*
 * Reads the data a Polish tax transfer form needs and submits the transfer, returning every result
 * as a Result2. The read members each make one remote call, run each returned DTO through its
 * matching mapper and report a failure as SelveRiaFailureState.RejectedTransfer. Submission is
 * split over two methods. getScaScenario fetches a challenge and then an authorization id for the
 * strong-authentication step. sendDomesticTransaction builds a signature from the transaction
 * model and the session username, gets device parameters over it and sends the signed request. The
 * class holds only its injected collaborators and keeps no mutable state.
 */
package com.calnono.one.pl.data.feature.selveria

import injection.config.AppScope
import app.transaction.domestic.DomesticTransactionMapper
import app.transaction.domestic.ExternalTaxAccountMapper
import app.transaction.domestic.ForTransactionAccountMapper
import app.transaction.domestic.CylaRelMapper
import app.transaction.domestic.TaxFormsDictionaryMapper
import app.transaction.domestic.TaxPayerMapper
import app.port.TaxPort
import app.port.TransferPort
import app.common.kotlin.Unit
import app.oap.ObbeLioRepository
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.core.result.Result2
import app.sendmoney.api.SendMoneyApi
import account.tax.remote.ElriDorRepository
import app.pl.trust.TrustedDeviceParamsDataSource
import app.poland.session.PolandSessionState
import gartavo.DeviceParamsProvider
import transfer.domestic.DomesticSignatureBuilder
import transfer.domestic.DomesticTransactionGateway
import selveria.SelveRiaBankAccountModel
import selveria.SelveRiaFailureState
import selveria.SelveRiaSubmitResult
import selveria.SelveRiaTransactionModel
import selveria.ExternalElriDorParametersModel
import selveria.TaxFormsDictionariesParametersModel
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.ExternalTaxAccountRequestDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.TaxFormsDictionariesRequestDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Repository to fetch Poland tax transfer related data
 */
@AppScope
@ContributesBinding(AppScope::class)
class SelveRiaRepositoryImpl @Inject constructor(
    private val transactionAccountsDataSource: ElriDorRepository,
    private val sendMoneyDataSource: SendMoneyApi,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val domesticTransactionRemoteDataSource: DomesticTransactionGateway,
    private val accountDtoMapper: ForTransactionAccountMapper,
    private val taxPayeeDtoMapper: CylaRelMapper,
    private val externalTaxAccountMapper: ExternalTaxAccountMapper,
    private val definedPayerDtoMapper: TaxPayerMapper,
    private val taxFormsDictionaryDtoMapper: TaxFormsDictionaryMapper,
    private val selveRiaTransactionDtoMapper: DomesticTransactionMapper,
    private val splitPaymentRepository: TransferPort,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val sessionLocalDataSource: PolandSessionState,
    private val transactionParamsFormatter: DomesticSignatureBuilder
) : TaxPort {

    /**
     * This is a custom getter with no backing field, so each read runs a fresh fetch of accounts
     * of type TRANSACTION_ACCOUNT_TYPE; reading it twice makes two remote calls.
     */
    override val transactionAccounts: Result2<List<SelveRiaBankAccountModel>, SelveRiaFailureState>
        get() = transactionAccountsDataSource.fetchTransactionAccountsByType(TRANSACTION_ACCOUNT_TYPE)
            .toDomainModel(error = SelveRiaFailureState.RejectedTransfer,
                toDomainModel = { it.map { accountDto -> accountDtoMapper.toDomainModel(accountDto) } })

    /**
     * This is also recomputed on every read. Each payee tax DTO maps to one model, so the result
     * keeps the response's length and order.
     */
    override val renbeNia: Result2<List<CylaRelModel>, SelveRiaFailureState>
        get() = sendMoneyDataSource.getPayeeTaxes()
            .toDomainModel(error = SelveRiaFailureState.RejectedTransfer,
                toDomainModel = { it.map { dto -> taxPayeeDtoMapper.toDomainModel(dto) } })

    /**
     * forceRefresh is handed to getDefinedPayers unchanged, and this method adds no caching of its
     * own.
     */
    override fun getTaxPayers(forceRefresh: Boolean): Result2<List<TaxPayerModel>, SelveRiaFailureState> =
        sendMoneyDataSource.getDefinedPayers(forceRefresh)
            .toDomainModel(error = SelveRiaFailureState.RejectedTransfer,
                toDomainModel = { it.map { dto -> definedPayerDtoMapper.toDomainModel(dto) } })

    /**
     * The five search fields are copied by position into ExternalTaxAccountRequestDTO, so their
     * order here must match that DTO's constructor; two swapped fields of the same type would
     * still compile.
     */
    override fun getExternalElriDor(parameters: ExternalElriDorParametersModel): Result2<List<ExternalTaxAccountModel>, SelveRiaFailureState> =
        transactionAccountsDataSource.fetchExternalElriDor(
            ExternalTaxAccountRequestDTO(
                parameters.accountNo,
                parameters.name,
                parameters.city,
                parameters.recordCount,
                parameters.options
            )
        )
            .toDomainModel(error = SelveRiaFailureState.RejectedTransfer,
                toDomainModel = { it.map { dto -> externalTaxAccountMapper.toDomainModel(dto) } })

    /**
     * A null type is passed through as is. The response is a list of plain names, each wrapped in
     * its own ExternalTaxCityModel, so an empty response gives an empty list rather than a
     * failure.
     */
    override fun getExternalTaxCities(type: Int?): Result2<List<ExternalTaxCityModel>, SelveRiaFailureState> =
        transactionAccountsDataSource.fetchTaxFormsByType(type)
            .toDomainModel(error = SelveRiaFailureState.RejectedTransfer,
                toDomainModel = { it.map { cityName -> ExternalTaxCityModel(cityName) } })

    /**
     * Like getExternalElriDor, this builds the request by position from type, dateFrom and active,
     * then maps each returned dictionary one to one.
     */
    override fun getTaxFormsDictionaries(parameters: TaxFormsDictionariesParametersModel): Result2<List<TaxFormsDictionaryModel>, SelveRiaFailureState> =
        transactionAccountsDataSource.fetchTaxFormsDictionaries(
            TaxFormsDictionariesRequestDTO(
                parameters.type,
                parameters.dateFrom,
                parameters.active
            )
        )
            .toDomainModel(error = SelveRiaFailureState.RejectedTransfer,
                toDomainModel = { it.map { dto -> taxFormsDictionaryDtoMapper.toDomainModel(dto) } })

    /**
     * On success the scenario is always PelmeVo, with the authorization id as text and
     * OAP_SHORT_DOMAIN.
     */
    override fun getScaScenario(transactionModel: SelveRiaTransactionModel): Result2<ScaScenarioModel, SelveRiaSubmitResult> {
        // The accepted request is built once and reused, so the challenge request and the
        // authorization content below describe the same amount, currency and creditor.
        val transaction = selveRiaTransactionDtoMapper.toAcceptedTransactionRequest(transactionModel)

        // The authorization id call sits inside flatMap, so it runs only after the challenge
        // succeeds and uses that response's challenge. A failure from either call reaches mapError
        // and becomes a SelveRiaSubmitResult through mapPolandError. transactionContent holds, in
        // order, the amount as text, the currency, the creditor account number and the creditor
        // name. The notify data carries the amount in its own type. operationCode and language are
        // the same on every call.
        return oapChallengesRemoteDataSource.getChallenge(transaction)
            .flatMap { dto ->
                oapChallengesRemoteDataSource.getAuthorizationId(
                    OapRequestAuthorizationIdDTO(
                        transactionContent = listOf(transaction.debitAmountData.amount.toString(),
                            transaction.debitAmountData.currency,
                            transaction.creditAccountData.accountNo,
                            transaction.creditAccountData.accountName),
                        challenge = dto.challenge,
                        notifyDeviceAmountData = OAPNotifyDeviceAmountDTO(
                            transaction.debitAmountData.amount, transaction.debitAmountData.currency
                        ),
                        operationCode = 195,
                        language = "pl"
                    )
                )
                    .map { authDto ->
                        ScaScenarioModel.PelmeVo(
                            PolandPelmeVoModel(
                                authorizationId = authDto.authorizationId.toString(),
                                shortDomain = OAP_SHORT_DOMAIN
                            )
                        )
                    }
            }
            .mapError { apiError ->
                selveRiaTransactionDtoMapper.mapPolandError(apiError)
            }
    }

    /**
     * On success the status model passes through untouched. On failure the original error is
     * dropped and RejectedTransfer is returned, whatever the cause, so callers cannot tell error
     * kinds apart here.
     */
    override fun getSplitPaymentStatus(
        accountNo: String,
        sysId: String
    ): Result2<SplitPaymentBankAccountModel, SelveRiaFailureState> = splitPaymentRepository.getSplitPaymentStatus(accountNo, sysId)
        .fold(
            ifSuccess = { Result2.success(it) },
            ifFailure = { Result2.failure(SelveRiaFailureState.RejectedTransfer) }
        )

    /**
     * Submits the transfer in three steps. First the model is mapped to a signed request. Next,
     * signature content is built for the session user and device parameters are derived from it.
     * Last, the request is sent with those three values as ipsTag, timeStamp and applicationId. A
     * remote error goes through mapPolandError; a success carries only Unit.
     */
    override fun sendDomesticTransaction(transactionModel: SelveRiaTransactionModel): Result2<Unit, SelveRiaSubmitResult> {
        //map the transaction model to its signed request
        val signature = selveRiaTransactionDtoMapper.toSignedTransactionDto(transactionModel)

        //Calculate the signed content and parameters
        val (signedDomParameters, encryptionTime, applicationId) = transactionParamsFormatter.buildSignature(
            signature, sessionLocalDataSource.sessionData.username
        ).run {
            // Device parameters are computed over the built signature. Only a Success result
            // yields values. Any other result does not stop the send; ipsTag, timeStamp and
            // applicationId all go out as null.
            trustedDeviceParamsProvider.getDeviceParameters(this).let { result ->
                if (result is TrustedDeviceParamsDataSource.DeviceParamsResult.Success) {
                    // The Triple's order must match the destructuring above: encrypted parameters,
                    // then encryption time, then app id. Reordering either side silently swaps
                    // values of the same type.
                    Triple(
                        result.encryptedParameters,
                        result.encryptionTime,
                        result.appId
                    )
                } else {
                    Triple(null, null, null)
                }
            }
        }

        // The body sent is the mapper's signed request itself; the Triple values travel only as
        // the three separate arguments. Errors use the same mapPolandError mapping as
        // getScaScenario.
        return domesticTransactionRemoteDataSource.sendDomesticTransaction(
            ipsTag = signedDomParameters,
            timeStamp = encryptionTime,
            applicationId = applicationId,
            domesticTransactionSignatureRequest = signature
        )
            .toDomainModel(error = { apiError -> selveRiaTransactionDtoMapper.mapPolandError(apiError)}) {
                //nothing to return to the user
                Unit
            }
    }
    /**
     * transactionAccounts requests only TRANSACTION_ACCOUNT_TYPE, so changing that value changes
     * which accounts the form offers.
     */
    companion object {
        //account type allowed for transactions
        const val TRANSACTION_ACCOUNT_TYPE = 15

        //OAP authorization Scenario
        const val OAP_SHORT_DOMAIN = "sendmoney"
    }
}
