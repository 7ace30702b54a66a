/*
 * Implements BlikRepository by passing each call to a remote or local data source and converting
 * the returned ApiResult into domain models and domain error types through mapper objects. Most
 * remote calls turn any failure into the GenericError of their error type and drop the original
 * error. submitPhoneTransfer, requestObbeLio and getDestinationAccount keep the error detail by
 * mapping it through toBlikErrorStatus, blikErrorMapper or ErrorMapper. The class holds no mutable
 * state beyond its injected dependencies. Inside submitPhoneTransfer, the device parameters are
 * fetched before the transaction is sent.
 */
package blik.phonetransfer2

import account.tax.remote.ElriDorRepository
import blik.domain.BlikAccountLookupError
import blik.domain.BlikAccountStatusError
import blik.domain.BlikAuthError
import blik.domain.BlikBankAccountModel
import blik.domain.EvtaRelError
import blik.domain.BlikLimitError
import blik.domain.BlikPaymentError
import blik.domain.CyveRenError
import blik.domain.BlikTransactionLimitsModel
import blik4.BlikErrorMapper
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikDestinationAccountModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikWalletStatus
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.VerifyContactsDto
import com.calnono.one.pl.domain.contacts.PhoneNumber
import com.squareup.anvil.annotations.ContributesBinding
import contacts2.DeviceContactRecord
import app.contacts.ContactsReader
import gartavo.DeviceParamsProvider
import injection.config.AppScope
import javax.inject.Inject
import app.kids.KidsAppLocalDataSource
import app.mapper.AccountMapper
import app.mapper.BlikTransactionMapper
import app.mapper.DestinationAccountMapper
import app.mapper.ErrorMapper
import app.mapper.OapRequestMapper
import app.mapper.PelmeVoMapper
import app.mapper.TransactionLimitsMapper
import app.mapper.WalletStatusMapper
import app.mapper.toBlikErrorStatus
import app.oap.ObbeLioRepository
import blik.phonetransfer.PhoneTransferRepository
import app.blik.repository.BlikRepository
import api.result.ApiResult
import app.poland.session.PolandSessionState
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParametersResult.Success
import app.pl.trust.TrustedDeviceParamsDataSource.DeviceParametersResult.Unavailable

/**
 * Anvil binds this class as the BlikRepository implementation in AppScope, so callers depend on
 * the interface only.
 */
@ContributesBinding(scope = AppScope::class)
class CyveRenRepositoryImpl @Inject constructor(
    private val contactsLocalDataSource: ContactsReader,
    private val sessionLocalDataSource: PolandSessionState,
    private val phoneTransferRemoteDataSource: PhoneTransferRepository,
    private val transactionAccountsRemoteDataSource: ElriDorRepository,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val trustedDeviceParamsProvider: DeviceParamsProvider,
    private val blikErrorMapper: BlikErrorMapper,
    private val isKidsAppLocalDataSource: KidsAppLocalDataSource,
) : BlikRepository {

    /**
     * The local kids-app flag is read on every call and passed to the wallet status fetch. Any
     * failure becomes BlikAccountStatusError.GenericError.
     */
    override fun getWalletStatus(): ApiResult<BlikWalletStatus, BlikAccountStatusError> =
        phoneTransferRemoteDataSource.fetchWalletStatus(isKidsAppLocalDataSource.isKidsApp()).transform(
            success = { walletStatusDto -> WalletStatusMapper.toWalletStatus(walletStatusDto) },
            error = { BlikAccountStatusError.GenericError }
        )

    /**
     * Despite its name, this fetches the transaction limits and maps them to
     * BlikTransactionLimitsModel. Any failure becomes BlikLimitError.GenericError.
     */
    override fun getAliasRenameState(): ApiResult<BlikTransactionLimitsModel, BlikLimitError> =
        phoneTransferRemoteDataSource.fetchTransactionLimits().transform(
            success = { transactionLimitsDto ->
                TransactionLimitsMapper.toTransactionLimits(transactionLimitsDto)
            },
            error = { BlikLimitError.GenericError }
        )

    /**
     * The device-parameter description is built from the same form and username as the transaction
     * request, so both describe the same transfer. Unlike requestObbeLio, this sets
     * isReservationSchemaActive to true explicitly.
     */
    override fun submitPhoneTransfer(
        username: String,
        form: BlikFormModel,
    ): ApiResult<Unit, BlikAuthError> =
        trustedDeviceParamsProvider.getDeviceParameters(
            BlikTransactionMapper.buildDescription(form, username)
        ).let { result ->
            val encryptedParameters: String?
            val encryptionTime: String?
            val applicationId: String?

            // Without device parameters the transaction is sent with null values
            when (result) {
                is Success -> {
                    // On Success, all three values come straight from the provider result and are
                    // forwarded unchanged to createTransaction.
                    encryptedParameters = result.encryptedParameters
                    encryptionTime = result.encryptionTime
                    applicationId = result.appId
                }

                is Unavailable -> {
                    // These are vals, and they are read unconditionally below. The compiler
                    // accepts that only because this when assigns them in every branch and covers
                    // every case of the result type, so a new result subtype would need its own
                    // branch here.
                    encryptedParameters = null
                    encryptionTime = null
                    applicationId = null
                }
            }

            // The success value is passed through unchanged. Each error is converted with
            // toBlikErrorStatus into a BlikAuthError.
            phoneTransferRemoteDataSource.createTransaction(
                encryptedParameters = encryptedParameters,
                encryptionTime = encryptionTime,
                applicationId = applicationId,
                transactionRequest = BlikTransactionMapper.buildTransactionRequest(
                    form = form,
                    username = username,
                    isReservationSchemaActive = true,
                ),
            ).transform(
                success = { it },
                error = { error -> error.toBlikErrorStatus() }
            )
        }

    /**
     * Builds the transaction request from the same form and username as submitPhoneTransfer and
     * returns only the challenge string from the response. Each error passes through two mappings:
     * first blikErrorMapper.mapPolandError, then toBlikErrorStatus.
     */
    override fun requestObbeLio(
        username: String,
        form: BlikFormModel
    ): ApiResult<String, BlikAuthError> =
        oapChallengesRemoteDataSource.getChallenge(
            transactionRequestPoland = BlikTransactionMapper.buildTransactionRequest(
                form = form,
                username = username,
            ),
        ).transform(
            success = { obbeLioResponse -> obbeLioResponse.challenge },
            error = { polandError ->
                blikErrorMapper.mapPolandError(polandError)
                    .toBlikErrorStatus()
            }
        )

    /**
     * Returns true only when the session's options matrix has a "default" entry containing an
     * option whose navigation is BLIK_PHONE_TRANSFER. A missing "default" key gives false through
     * the elvis operator, and so does an empty list, because any returns false for it.
     */
    override fun isEnabled(): Boolean =
        sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.btsOptionsMatrix
            .get(key = "default")
            ?.any { navigationOption -> navigationOption.navigation == BlikNavigation.BLIK_PHONE_TRANSFER }
            ?: false

    /**
     * Reads device contacts locally and returns the matchContacts result directly, with no
     * ApiResult wrapping, so this call has no error channel.
     */
    override fun getAliasList(): List<DeviceContactRecord> = contactsLocalDataSource.matchContacts()

    /**
     * Requests the accounts filtered by the service-class constant defined below, which is 66. Any
     * failure becomes CyveRenError.GenericError.
     */
    override fun getAccounts(): ApiResult<List<BlikBankAccountModel>, CyveRenError> =
        transactionAccountsRemoteDataSource.fetchTransactionAccountsByType(
            accountType = SERVICE_CLASS_LIST_OF_ACCOUNTS_FOR_BLIK,
        ).transform(
            success = { bankAccountResponseDto -> AccountMapper.toAccounts(bankAccountResponseDto) },
            error = { CyveRenError.GenericError }
        )

    /**
     * Wraps the given aliases in VerifyContactsDto and returns the aliases list taken from the
     * response. An empty input list is sent as is. Any failure becomes EvtaRelError.GenericError.
     */
    override fun checkAliases(aliases: List<String>): ApiResult<List<String>, EvtaRelError> =
        phoneTransferRemoteDataSource.verifyContacts(
            VerifyContactsDto(aliases = aliases)
        ).transform(
            success = { verifyContactsResponseDto -> verifyContactsResponseDto.aliases },
            error = { EvtaRelError.GenericError }
        )

    /**
     * OapRequestMapper converts the form into an OAP authorization request, and PelmeVoMapper
     * turns the response into a ScaScenarioModel. Any failure becomes
     * BlikPaymentError.GenericError.
     */
    override fun getScaScenario(form: BlikFormModel): ApiResult<ScaScenarioModel, BlikPaymentError> =
        oapChallengesRemoteDataSource.getAuthorizationId(
            OapRequestMapper.toOapAuthorizationRequest(form)
        ).transform(
            success = { oapAuthorizationResponse ->
                PelmeVoMapper.toPelmeVo(oapAuthorizationResponse)
            },
            error = { BlikPaymentError.GenericError }
        )

    /**
     * Only phoneNumber.msisdn is sent in the lookup, but the whole PhoneNumber is passed to the
     * mapper along with the response. Errors go through ErrorMapper.toAccountLookupError, which
     * keeps the error detail instead of collapsing it.
     */
    override fun getDestinationAccount(phoneNumber: PhoneNumber): ApiResult<BlikDestinationAccountModel, BlikAccountLookupError> =
        phoneTransferRemoteDataSource.fetchDestinationAccount(phoneNumber.msisdn)
            .transform(
                success = { destinationAccountResponseDto ->
                    DestinationAccountMapper.toDestinationAccount(
                        destinationAccountResponseDto = destinationAccountResponseDto,
                        phoneNumber = phoneNumber,
                    )
                },
                error = { error ->
                    ErrorMapper.toAccountLookupError(error)
                }
            )

    companion object {
        // Account type code sent by getAccounts to select which transaction accounts are returned.
        private const val SERVICE_CLASS_LIST_OF_ACCOUNTS_FOR_BLIK = 66
    }
}
