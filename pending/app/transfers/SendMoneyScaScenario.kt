/*
 * Runs the SCA step for a send-money standing order and then submits or cancels it, acting as the
 * ScaScenarioExecutor. getScenarioResult loads the order and finds the debit account, first in the
 * locally cached account list and otherwise from the accounts API. It then looks up the bank
 * account owner for the selected IBAN and exchanges a challenge for an authorization id. execute
 * either cancels a scheduled transaction or builds the domestic request, formats it with the
 * session user id, attaches device parameters and creates the transaction. execute reads fields
 * that only getScenarioResult sets, so it depends on an earlier getScenarioResult call, and every
 * failed result in either method becomes DomainError.GeneralError.
 */
package app.transfers

import accounts3.AccountsRepository
import app.core.result.Result2
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.core.result.failure
import app.core.result.fold
import app.core.result.success
import app.formatting.Formatter2
import app.oap.ObbeLioRepository
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParamsResult
import app.sca.scenario2.ScaScenarioExecutor
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.poland.session.PolandSessionState
import app.standingorder.buildDomesticRequestFromDetail
import app.transfer.SelectedTransferStorage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.InternalBankAccountOwnerDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.SendMoneyAccountDTO
import com.calnono.one.pl.data.remote.transaction.CancelScheduledTransactionRequestDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.sendmoney.domain.model.SendMoneyOperativeAccountModelType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.squareup.anvil.annotations.ContributesBinding
import gartavo.DeviceParamsProvider
import injection.config.AppScope
import domain.error.DomainError
import currency.format.CurrencyFormatOptions
import javax.inject.Inject
import poland.transfer2.PolandTransferReader
import sendmoney.home.SendMoneyPayeeListSource
import standingorder.StandingOrderDetailModel

/**
 * Bound into AppScope as the ScaScenarioExecutor implementation, replacing
 * ScaScenarioExecutor.Impl. The three fields below live as long as the instance, so a caller
 * holding it sees whatever the last getScenarioResult call stored. They are never reset, and each
 * is overwritten only when its own lookup succeeds.
 */
@AppScope
@ContributesBinding(
    AppScope::class,
    replaces = [ScaScenarioExecutor.Impl::class]
)
class SendMoneyScaScenario @Inject constructor(
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val accountsRemoteDataSource: AccountsRepository,
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val sendMoneyLocalDataSource: PolandTransferReader,
    private val standingOrdersRepository: SendMoneyPayeeListSource,
    private val timeManager: TimeManager,
    private val sessionLocalDataSource: PolandSessionState,
    private val formatter: Formatter2,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val selectedSendMoneyTransferDataSource: SelectedTransferStorage,
    private val selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
    private val coreConfig: CurrencyFormatOptions
) : ScaScenarioExecutor {

    /**
     * Set only on the non-internal path, from the owner lookup. Only branch.external is read, as
     * isRecipientExternal in both request builds, and a null owner or branch counts as false.
     */
    private var bankAccountOwner: InternalBankAccountOwnerDTO? = null
    /**
     * May hold null when the account lookup succeeds without a match; execute then returns
     * GeneralError for non-scheduled orders instead of building a request.
     */
    private var sendMoneyAccount: SendMoneyAccountDTO? = null
    /**
     * Its typeOfTransfer chooses the branch in both methods, and its startDate supplies the date
     * of the cancellation key.
     */
    private var standingOrder: StandingOrderDetailModel? = null

    /**
     * Iterates the account lists until the account's IBAN matches a transfer account.
     *
     * @param iban the iban to search
     * @return the account if found
     */
    private fun findDebitAccountByIban(iban: String): Result2<SendMoneyAccountDTO?, DomainError> {
        // First try to get from local cache
        return sendMoneyLocalDataSource.getSendMoneyAccounts(SendMoneyOperativeAccountModelType.DEBIT_TRANSFER)
            ?.firstOrNull { account -> account.number.drop(2) == iban }?.let { success(it) }
            ?: run {
                // If not available in cache, fetch from API and cache the results
                when (val remoteResult = accountsRemoteDataSource.getSendMoneyAccounts()) {
                    is Success -> {
                        // Reached when the cache returns null or holds no matching account, so a
                        // miss for one IBAN still refetches the whole list; API errors are later
                        // mapped to GeneralError, dropping the original error.
                        val accounts = remoteResult.data
                        // If API is empty, return error
                        if (accounts.isEmpty()) {
                            // This plain return leaves findDebitAccountByIban at once and skips
                            // the mapping step below, so an empty list also fails with
                            // GeneralError.
                            return failure(DomainError.GeneralError)
                        } else {
                            // Cache the accounts for future use
                            sendMoneyLocalDataSource.setSendMoneyAccounts(
                                accounts,
                                SendMoneyOperativeAccountModelType.DEBIT_TRANSFER
                            )
                            // The match rule is the same as for the cache: number "XY12345" with
                            // iban "12345" matches. No match gives Success(null), not a failure,
                            // so the caller receives a null account.
                            Success(accounts.firstOrNull { account -> account.number.drop(2) == iban })
                        }
                    }
                    is Failure -> Failure(remoteResult.error)

                }.let { totalPeriodicOrdersResult ->
                    when (totalPeriodicOrdersResult) {
                        is Success -> Success(totalPeriodicOrdersResult.data)
                        is Failure -> Failure(DomainError.GeneralError)
                    }
                }
            }
    }

    /**
     * The same string is passed as isLiquidationSelected in both request builds, empty when null,
     * and is parsed as the transaction id when a scheduled transaction is cancelled.
     */
    private fun getSelectedTransfer(): String? {
        return selectedSendMoneyTransferDataSource.getSelectedTransfer()
    }

    /**
     * A missing selection yields an empty string rather than null, so the account lookup still
     * runs, with an empty IBAN.
     */
    private fun getSelectedAccountIban(): String {
        return selectedSendMoneyAccountDataSource.loadSelectedAccountId() ?: ""
    }

    /**
     * Fills the three fields and returns PelmeVo with the authorization id from the challenge
     * notification. SCHEDULED and internal transfers call execute instead and return its result.
     * Every failure along the way becomes GeneralError, including a missing debit account.
     */
    override fun getScenarioResult(): Result2<ScaScenarioModel, DomainError> {
        // Each return@fold leaves only the nearest enclosing fold lambda; its value becomes the
        // last expression of each outer lambda and so the method result. The plain return in the
        // final onFailure exits getScenarioResult directly, which works because fold is inline.
        return standingOrdersRepository.loadConfiguration().fold(onSuccess = { returnedStandingOrder ->
            standingOrder = returnedStandingOrder
            //if sca is cancellation don't compute challenge data, execute directly
            if (standingOrder?.typeOfTransfer == StandingOrderType.SCHEDULED) return@fold execute()

            //periodic orders use the selected account iban as it is
            val iban = if (standingOrder?.typeOfTransfer == StandingOrderType.PERIODIC) {
                // Example: with selected id "AB12345", a periodic order searches with "AB12345"
                // and matches an account numbered "XYAB12345". Any other type searches with
                // "12345" and matches "XY12345", because findDebitAccountByIban also drops the
                // first two characters of each account number.
                getSelectedAccountIban()
            } else {
                //otherwise drop the first 2 characters of the selected account iban
                getSelectedAccountIban().drop(2)
            }

            //prepare account info
            findDebitAccountByIban(iban = iban).fold(onSuccess = { returnedAccount ->
                sendMoneyAccount = returnedAccount
                if (standingOrder?.isInternalTransfer == true) return@fold execute()

                //prepare bank account owner info
                (IbanModel.createFromString(coreConfig.countryCode + iban)).let {
                    // The IbanModel is built from coreConfig.countryCode plus the search value.
                    // The owner request gets its checkDigits joined to codBban, and the last eight
                    // characters of codBban: all of it if shorter, "" if it is null. The challenge
                    // that follows is built by buildDomesticRequestFromDetail with the same
                    // arguments that execute later passes.
                    sendMoneyRemoteDataSource.getInternalBankAccountOwner(
                        it.checkDigits + it.codBban,
                        it.codBban?.takeLast(8) ?: ""
                    )
                }.fold(onSuccess = { returnedOwner ->
                    bankAccountOwner = returnedOwner

                    standingOrder?.let { order ->
                        sendMoneyAccount?.let { account ->
                            getSelectedTransfer().orEmpty().let { returnedTransfer ->
                                oapChallengesRemoteDataSource.getChallenge(
                                    domesticTransferRequestBody = order.buildDomesticRequestFromDetail(
                                        account = account,
                                        timeManager = timeManager,
                                        isLiquidationSelected = returnedTransfer,
                                        isRecipientExternal = bankAccountOwner?.branch?.external ?: false,
                                        isTransfer = order.isInternalTransfer
                                    )
                                ).fold(onSuccess = { returnedChallenge ->
                                    oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                                        requestBody = ChallengeNotificationRequestDTO(
                                            prefix = 399,
                                            languageCodePairs = "pl",
                                            correlationIdList = emptyList(),
                                            challenge = returnedChallenge.challenge
                                        )
                                    ).fold(onSuccess = {
                                        return@fold success(
                                            ScaScenarioModel.PelmeVo(
                                                pelmeVoModel = PolandPelmeVoModel(
                                                    authorizationId = it.authorizationId.toString(),
                                                    key = "sendmoney"
                                                )
                                            )
                                        )
                                    }, onFailure = {
                                        failure(DomainError.GeneralError)
                                    })
                                }, onFailure = { apiError ->
                                    return@fold failure(
                                        DomainError.GeneralError
                                    )
                                })
                            }
                        }
                    } ?: failure(DomainError.GeneralError)
                }, onFailure = { //concern retrieving owner
                    return@fold failure(DomainError.GeneralError)
                })

            }, onFailure = {
                return@fold failure(DomainError.GeneralError)
            })


        }, onFailure = { return failure(DomainError.GeneralError) })
    }

    /**
     * Both success paths return NoScaValidation. The non-scheduled path needs standingOrder and
     * sendMoneyAccount; if either is null it returns GeneralError without calling the API.
     */
    override fun execute(): Result2<ScaScenarioModel, DomainError> {
        return if (standingOrder?.typeOfTransfer == StandingOrderType.SCHEDULED) {
            // The transaction key id is the selected transfer parsed with toInt, which expects a
            // numeric string and becomes 0 when nothing is selected. The key date is startDate
            // formatted as YYYYMMDD.
            sendMoneyRemoteDataSource.cancelScheduledTransaction(
                CancelScheduledTransactionRequestDTO(
                    CancelScheduledTransactionRequestDTO.TransactionKeyDTO(
                        id = getSelectedTransfer()?.toInt() ?: 0,
                        date = timeManager.fromDateToString(
                            standingOrder?.startDate,
                            TimeManager.TimeFormat.YYYYMMDD
                        )
                    )
                )
            ).fold(onSuccess = {
                success(ScaScenarioModel.NoScaValidation())
            }, onFailure = {
                failure(DomainError.GeneralError)
            })
        } else {
            // The request is formatted together with authenticate().userId, and only that
            // formatted text goes to the device-parameter provider; the unformatted
            // standingOrderRequest is what createDomesticAcceptedTransactionWithAuth receives.
            standingOrder?.let { standingOrderDetails ->
                sendMoneyAccount?.let { account ->
                    getSelectedTransfer().orEmpty().let { isLiquidationTransfer ->
                        standingOrderDetails.buildDomesticRequestFromDetail(
                            account = account,
                            timeManager = timeManager,
                            isLiquidationSelected = isLiquidationTransfer,
                            isRecipientExternal = bankAccountOwner?.branch?.external ?: false,
                            isTransfer = standingOrderDetails.isInternalTransfer
                        ).let { standingOrderRequest ->
                            formatter.format(
                                standingOrderRequest,
                                sessionLocalDataSource.authenticate().userId.toString()
                            ).let { formattedRequest ->

                                (trustedDeviceParamsProvider.getDeviceParameters(
                                    formattedRequest
                                ).run {
                                    // On success the encrypted parameters, their encryption time
                                    // and the app id are sent as authCode, authCodeExpiry and
                                    // userAgent.
                                    when (this) {
                                        is DeviceParamsResult.Success -> Triple(
                                            encryptedParameters,
                                            encryptionTime,
                                            appId
                                        )

                                        // When device parameters are unavailable, the transaction
                                        // is still created, with all three auth values null.
                                        DeviceParamsResult.Unavailable -> Triple(
                                            null,
                                            null,
                                            null
                                        )
                                    }
                                }).let { (encryptedParameters, encryptionTime, appId) ->

                                    sendMoneyRemoteDataSource.createDomesticAcceptedTransactionWithAuth(
                                        authCode = encryptedParameters,
                                        authCodeExpiry = encryptionTime,
                                        userAgent = appId,
                                        request = standingOrderRequest
                                    ).fold(onSuccess = {
                                        success(ScaScenarioModel.NoScaValidation())
                                    }, onFailure = {
                                        failure(DomainError.GeneralError)
                                    })
                                }

                            }
                        }
                    }
                }
            } ?: failure(DomainError.GeneralError)
        }
    }

    companion object
}
