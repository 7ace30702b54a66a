/*
 * Implements the top-up repository: it loads debit accounts, saved contacts, mobile operators and
 * default values, checks a phone number, reads and filters the device's phone contacts, runs
 * strong customer authentication, and submits the top-up. Almost every remote call returns a
 * Result2. On success the payload is mapped to domain models by extension mappers. On failure the
 * original error is replaced by one fixed state value of the method's own error type. Only
 * acceptTopup and fetchAcceptResult look at the error code, and only verifySca looks at the error
 * type. verifySca depends on buildDomesticTransactionRequest, and getLimits depends on
 * filterPolishPhoneContacts.
 */
package topup.data

import account.tax.remote.ElriDorRepository
import accounts3.AccountsRepository
import android.content.Context
import android.provider.ContactsContract
import app.core.result.Result2
import app.core.result.success
import gartavo.DeviceParamsProvider.DeviceParamsResult
import injection.config.AppScope
import app.errors4.ApiError
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.pl.trust.TrustedDeviceParamsDataSource
import app.topup.accept.TopupAcceptDataBuilder
import app.topup.mapper.PolandAccountMapper
import app.topup.mapper.TopupAcceptRequestMapper
import app.topup.mapper.toCheckPhoneModel
import app.topup.mapper.toCheckPhoneRequest
import app.topup.mapper.toContactModel
import app.topup.mapper.toModel
import app.topup.mapper.toOperatorModel
import app.topup.mapper.toSantanderContactModel
import app.topup.mapper2.toAccountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.pl.data.feature.transfersettings.TransferSettingsRepository
import com.calnono.one.pl.data.feature.transfersettings.dto.TopupDefaultValueDto
import com.calnono.one.pl.data.remote.common.dto.AmountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CreateDomesticAcceptedTransactionRequest
import com.calnono.one.pl.data.remote.common.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.CustomerAddressDataRequestDTO
import com.calnono.one.pl.data.remote.common.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.common.dto.SignDataDTO
import com.calnono.one.pl.data.remote.common.dto.TransferTypeDTO
import com.calnono.one.pl.data.remote.common.dto.TypeTransactionDTO
import com.calnono.one.pl.data.remote.oap.dto.OAPNotifyDeviceAmountDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.calnono.one.pl.data.remote.topup.dto.GsmOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupBluemediaAccountDto
import com.calnono.one.pl.data.remote.topup.dto.TopupOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupPhoneContactDto
import com.calnono.one.pl.data.remote.topup.dto.TopupSantanderContactDto
import com.calnono.one.pl.data.remote.topup.dto.reload.TopupReloadRequestDto
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.topup.domain.model.TopupAcceptRequestModel
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal
import topup.GsmOperatorModel
import topup.TopupAcceptResult
import topup.TopupAuthState
import topup.TopupBankAccountModel
import topup.TopupCheckPhoneRequestModel
import topup.TopupCheckPhoneResponseModel
import topup.TopupConfirmState
import topup.TopupContactModel
import topup.TopupDefaultValueModel
import topup.TopupErrorState
import topup.TopupLoadState
import topup.TopupMobileAuthorizationDataModel
import topup.TopupOperatorModel
import topup.TopupPhoneContactModel
import topup.TopupSelectState
import topup.TopupState
import topup.TopupSubmitState
import topup.TopupSuccessState
import topup.remote.TopupDataSource
import topup4.TopupRepository

/**
 * Anvil's ContributesBinding binds this as the TopupRepository in AppScope. The class keeps no
 * mutable fields, so each call depends only on its injected sources and its arguments.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class TopupRepositoryImpl(
    private val context: Context,
    private val transactionAccountsDataSource: ElriDorRepository,
    private val topupBankAccountDtoMapper: PolandAccountMapper,
    private val topupAcceptRequestMapper: TopupAcceptRequestMapper,
    private val topupDataSource: TopupDataSource,
    private val accountsDataSource: AccountsRepository,
    private val transferSettingsRepository: TransferSettingsRepository,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val trustedDeviceParamsProvider: TrustedDeviceParamsDataSource,
    private val sessionLocalDataSource: PolandSessionState
) : TopupRepository {

    /**
     * Asks for accounts of transaction type TRANSACTION_TYPE_TOPUP and maps each DTO with the
     * account mapper, so an empty list stays an empty success. Any failure returns
     * TopupAuthState.Authorized, whatever the error was.
     */
    override fun fetchAccounts(): Result2<List<TopupBankAccountModel>, TopupAuthState> =
        when (
            val response =
                transactionAccountsDataSource.fetchTransactionAccountsByType(TRANSACTION_TYPE_TOPUP)
        ) {
            is Result2.Success -> {
                val mapped = response.data.map(topupBankAccountDtoMapper::toAccount)
                Result2.Success(mapped)
            }
            is Result2.Failure -> Result2.Failure(TopupAuthState.Authorized)
        }

    /**
     * Reads sessionData again on every call, so the returned username reflects the session at call
     * time.
     */
    override fun getCode(): String {
        val getSessionData = sessionLocalDataSource.sessionData
        return getSessionData.username
    }

    /**
     * Contacts are mapped one by one in source order. Every failure collapses to
     * TopupSuccessState.Succeeded.
     */
    override fun fetchAccountItems(): Result2<List<TopupContactModel>, TopupSuccessState> {
        val result = topupDataSource.fetchContacts()

        return when (result) {
            is Result2.Success -> Result2.Success(result.data.map(TopupSantanderContactDto::toSantanderContactModel))
            is Result2.Failure -> Result2.Failure(TopupSuccessState.Succeeded)
        }
    }

    /**
     * The domain request is converted to the wire format before sending, and the response is
     * converted back. Every failure becomes TopupErrorState.Failed.
     */
    override fun fetchDetails(request: TopupCheckPhoneRequestModel): Result2<TopupCheckPhoneResponseModel, TopupErrorState> {
        return when (val response = topupDataSource.checkPhone(request.toCheckPhoneRequest())) {
            is Result2.Success -> Result2.Success(response.data.toCheckPhoneModel())
            is Result2.Failure -> Result2.Failure(TopupErrorState.Failed)
        }
    }

    override fun acceptTopup(input: TopupAcceptRequestModel): Result2<TopupAcceptResult, TopupSelectState> {
        // The arguments are positional, so their order must match the constructor of
        // TopupReloadRequestDto.
        val request = TopupReloadRequestDto(
            input.gsmOperatorId,
            input.gsmNumber,
            input.debitAmountData
        )

        // The first step keeps the raw error so that the next step can read its errorCode.
        val newState = when (val response = topupDataSource.reload(request))  {
            is Result2.Success -> {
                Result2.Success(response.data.toModel())
            }

            is Result2.Failure -> {
                Result2.Failure(response.error)
            }
        }

        return when (newState) {
            is Result2.Success -> Result2.Success(newState.data)
            is Result2.Failure -> {
                // Only errorCode 504 yields Selected. Any other code, for example 500, yields
                // Unselected.
                val state = if (newState.error.errorCode == 504) {
                    TopupSelectState.Selected
                } else {
                    TopupSelectState.Unselected
                }
                Result2.Failure(state)
            }
        }

    }

    /**
     * Queries the Contacts Provider phone table for rows with a phone flag and a non-empty number,
     * sorted by display name A to Z. Without the READ_CONTACTS permission the provider rejects the
     * query.
     */
    override fun getLimits(): List<TopupPhoneContactModel> {
        val phoneContactsDto = arrayListOf<TopupPhoneContactDto>()
        val cursor = context
            .contentResolver
            .query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + ">0 AND " +
                        "LENGTH(${ContactsContract.CommonDataKinds.Phone.NUMBER})>0",
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
            )

        // A null cursor or one with zero rows leaves the list empty, so the result is an empty
        // list.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                // Columns are looked up by name rather than by projection position, so the
                // projection order can change without breaking the reads.
                val displayName =
                    cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        )
                    )
                val number =
                    cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )
                    )

                // Rows are added in cursor order, so the name ordering survives the filter and map
                // steps.
                phoneContactsDto.add(TopupPhoneContactDto(displayName, number))
            }
            cursor.close()
        }
        return filterPolishPhoneContacts(phoneContactsDto)
    }

    /**
     * First requests a challenge for a transaction built from the input. A second call for an
     * authorization id is made only when the conditions below hold.
     */
    override fun verifySca(input: TopupMobileAuthorizationDataModel): Result2<ScaScenarioModel, TopupLoadState> {
        return when (val response = oapChallengesRemoteDataSource.getChallenge(buildDomesticTransactionRequest(input))) {
            is Result2.Success -> {
                // For example, a trusted recipient without highSecurityRequired skips
                // authorization. A trusted recipient with highSecurityRequired, or any untrusted
                // recipient, goes through it.
                if (!input.isRecipientTrusted || response.data.highSecurityRequired) {
                    // The params list is phone, amount as text, then currency. deviceAmount
                    // carries the same amount as a BigDecimal.
                    val request = OapRequestAuthorizationIdDTO(
                        messageCode = 165,
                        subtype = "pl",
                        params = listOf(input.phoneToTopup, input.creditAmountValue.toString(), "PLN"),
                        challenge = response.data.challenge,
                        deviceAmount = OAPNotifyDeviceAmountDTO(BigDecimal.valueOf(input.creditAmountValue), "PLN")
                    )

                    when (val scaAuthorization = oapChallengesRemoteDataSource.getAuthorizationId(request)) {
                        is Result2.Success -> {
                            // The authorization id is passed on as a string together with the
                            // fixed page id "topup".
                            Result2.Success(
                                ScaScenarioModel.PelmeVo(
                                    getOapModel = PolandPelmeVoModel(
                                        authId = scaAuthorization.data.authorizationId.toString(),
                                        pageId = "topup"
                                    )
                                )
                            )
                        }
                        is Result2.Failure -> Result2.Failure(TopupLoadState.Loading)
                    }
                } else {
                    // NoScaValidation is still a success, so the caller goes on without an
                    // authorization id.
                    ScaScenarioModel.NoScaValidation().success()
                }
            }
            is Result2.Failure -> {
                // Only ApiError.LimitExceeded maps to Loaded. Any other error from the challenge
                // call maps to Loading.
                val state =
                    if (response.error is ApiError.LimitExceeded)
                        TopupLoadState.Loaded
                    else
                        TopupLoadState.Loading
                Result2.Failure(state)
            }
        }
    }

    override fun getPhoneOperators(): List<TopupDefaultValueModel> {
        // Missing settings or a missing topup list both give an empty list instead of null.
        val phoneOperatorsTopup = transferSettingsRepository.getTransferSettings()?.topup ?: listOf()
        return phoneOperatorsTopup.map(TopupDefaultValueDto::toModel)
    }

    /**
     * Operators keep the source order. Any failure becomes TopupState.Initial.
     */
    override fun fetchItems(): Result2<List<GsmOperatorModel>, TopupState> =
        when (val response = topupDataSource.fetchGsmOperators()) {
            is Result2.Success -> Result2.Success(
                response.data.map(GsmOperatorDto::toModel)
            )
            is Result2.Failure -> Result2.Failure(TopupState.Initial)
        }

    override fun fetchAcceptResult(input: TopupAcceptRequestModel): Result2<Any, TopupSelectState> {
        // The with block brings the mapper into scope so that its toRequestDto can be called on
        // input.
        val request = with(topupAcceptRequestMapper) {
            input.toRequestDto()
        }
        // The built data, which includes the username, is what the trusted-device provider
        // encrypts.
        val data = TopupAcceptDataBuilder.build(request, input.username)
        val response = when (
            val trustedDeviceParams = trustedDeviceParamsProvider.getDeviceParameters(data)
        ) {
            is DeviceParamsResult.Success ->  {
                // The Triple order must stay aligned with the first, second and third arguments of
                // accept below.
                Triple(
                    trustedDeviceParams.encryptedParameters,
                    trustedDeviceParams.encryptionTime,
                    trustedDeviceParams.appId
                )
            }
            // When device parameters are unavailable, accept is still called, with all three
            // values set to null.
            DeviceParamsResult.Unavailable -> Triple(null, null, null)
        }
        // As in acceptTopup, the raw error is kept so that its errorCode can be checked next.
        val newState = when (val result = topupDataSource.accept(
                response.first,
                response.second,
                response.third,
                request
            ))  {
            is Result2.Success -> {
                Result2.Success(result.data)
            }

            is Result2.Failure -> {
                Result2.Failure(result.error)
            }
        }

        return when (newState) {
            is Result2.Success -> Result2.Success(newState.data)
            is Result2.Failure -> {
                // Uses the same split as acceptTopup: 504 gives Selected, and everything else
                // gives Unselected.
                val state = if (newState.error.errorCode == 504) {
                    TopupSelectState.Selected
                } else {
                    TopupSelectState.Unselected
                }
                Result2.Failure(state)
            }
        }
    }

    override fun fetchOptions(): Result2<List<TopupBankAccountModel>, TopupConfirmState> {
        // Uses a transaction type and accounts source that differ from fetchAccounts. Failure
        // becomes TopupConfirmState.Confirmed.
        return when (val response = accountsDataSource.getTopupAccounts(TRANSACTION_TYPE_TOPUP_BLUEMEDIA)) {
            is Result2.Success -> Result2.Success(response.data.map(TopupBluemediaAccountDto::toAccountModel))
            is Result2.Failure -> Result2.Failure(TopupConfirmState.Confirmed)
        }
    }

    override fun fetchConfirmItems(): Result2<List<TopupOperatorModel>, TopupSubmitState> {
        val result = topupDataSource.fetchOperators()
        // Any failure collapses to TopupSubmitState.Submitted.
        return when (result) {
            is Result2.Success -> Result2.Success(result.data.map(TopupOperatorDto::toOperatorModel))
            is Result2.Failure -> Result2.Failure(TopupSubmitState.Submitted)
        }
    }

    // Keeps contacts whose number, without whitespace, has 9 digits or a Polish "48" prefix
    @Suppress("CyclomaticComplexMethod")
    fun filterPolishPhoneContacts(
        dtoContacts: List<TopupPhoneContactDto>
    ): List<TopupPhoneContactModel> =
        dtoContacts
            .filter { contact ->
                val phone = contact.phone.filterNot(Char::isWhitespace)
                // Only length is checked for nine-character numbers, not the kind of character.
                // For example, "600 123 456" becomes "600123456" and is kept, "48600123456" is
                // kept, "4860012345" (10 characters) is dropped, and anything starting with "+48"
                // or "0048" passes at any length.
                phone.length == 9 ||
                phone.startsWith("0048") ||
                phone.startsWith("+48") ||
                (phone.startsWith("48") &&
                    phone.length == 11)
            }
            .map(TopupPhoneContactDto::toContactModel)

    /**
     * The debit and credit DTOs take their fields in different positional orders: name comes
     * second for the debit account and last for the credit account. Both amount entries carry
     * creditAmountValue in PLN. transferType is null if fromCode finds no entry for "INTERNAL".
     */
    fun buildDomesticTransactionRequest(data: TopupMobileAuthorizationDataModel): CreateDomesticAcceptedTransactionRequest =
        CreateDomesticAcceptedTransactionRequest(
            CustomerAddressDataRequestDTO("top-up"),
            DebitAccountDataDTO(
                data.debitAccountModel.number,
                data.debitAccountModel.name,
                data.debitAccountModel.sequenceNumber,
                data.debitAccountModel.accountType
            ),
            CreditAccountDataDTO(
                data.selectedAccount.number,
                data.selectedAccount.sequenceNumber,
                data.selectedAccount.accountType,
                data.selectedAccount.name
            ),
            AmountDataDTO("PLN", BigDecimal.valueOf(data.creditAmountValue)),
            AmountDataDTO("PLN", BigDecimal.valueOf(data.creditAmountValue)),
            title = data.title,
            transferType = TransferTypeDTO.fromCode("INTERNAL")?.code,
            typeTransaction =
                if (data.isRecipientTrusted) {
                    // The trusted flag chooses the transaction type code: SMS for trusted
                    // recipients, mobile otherwise.
                    TypeTransactionDTO.ONEAPP_PREPAID_SMS_TRANSACTION.code
                } else {
                    TypeTransactionDTO.ONEAPP_PREPAID_MOBILE_TRANSACTION.code
                },
            signData = SignDataDTO(
                if (data.isRecipientTrusted) {
                    // The first SignDataDTO argument also follows the trusted flag: 1 when
                    // trusted, 2048 otherwise. The second argument is always null.
                    1
                } else {
                    2048
                },
                null
            )
        )

    /**
     * Transaction-type ids sent to the account sources: fetchAccounts uses 67 and fetchOptions
     * uses 70.
     */
    companion object {
        private const val TRANSACTION_TYPE_TOPUP = 67
        private const val TRANSACTION_TYPE_TOPUP_BLUEMEDIA = 70
    }
}
