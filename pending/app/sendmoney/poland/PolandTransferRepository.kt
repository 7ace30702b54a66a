/*
 * Serves the Poland send-money payee flow as both the SCA scenario provider and the account query
 * port. It combines local reference data, the remote payee and transfer APIs, and the challenge
 * service. One mutable flag, set through setDomestic, decides whether the methods that read it use
 * domestic data (NRB, zloty) or foreign data (code, euro), so setDomestic must be called before
 * scenarioState or loadScenarioForRequest. Confirming a payee fetches a challenge, trades it for
 * an authorization id and wraps that as a PelmeVo scenario, while executing creates the payee and
 * resets cached account payees. Failures from each source are mapped into ApiError, PayeeFailure
 * or ProcessError.
 */
package app.sendmoney.poland

import injection.config.AppScope
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.errors2.ApiError
import app.flow.ProcessError
import app.locale2.LanguageStore
import app.oap.ObbeLioRepository
import app.payees2.PayeeAlias
import app.payees2.PayeesRequestMarker
import app.poland.payee2.PayeeFailure
import app.poland.payee2.PolandBankAccountInfoModel
import app.poland.payee2.PolandPayeeConfirmRequest
import app.poland.payee2.PolandPayeeExecuteRequest
import app.poland.payee2.PolandPayeeOperativeCountryInfoModel
import app.poland.payee2.PolandValidatePayeeRequest
import app.poland.payee2.ValidatePayeeModel
import app.poland.session.PolandSessionState
import app.port.AccountQueryPort
import calleTec.CreateCalleTecModel
import app.sca.scenario.ScaScenarioProvider
import app.sca.scenario.ScaScenarioProviderImpl
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.model.BankDetailsModel
import sendmoney.model.DorteRelListModel
import app.standingorder.isForeignAccount
import app.standingorder.toBankDetails
import app.standingorder.toInternalAccount
import app.standingorder.toPayeesRemoteRequest
import app.standingorder.toPolandError
import app.standingorder.toDorteRel
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.PolandSendMoneyErrorDomainType
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import payees.PayeesRemoteSource
import poland.transfer2.PolandTransferReader
import dorterel.DorteRelListRepository

/**
 * Bound in app scope both as ScaScenarioProvider, replacing ScaScenarioProviderImpl, and as
 * AccountQueryPort, so both interfaces resolve to this class.
 */
@AppScope
@ContributesBinding(AppScope::class, boundType = ScaScenarioProvider::class, replaces = ScaScenarioProviderImpl::class)
@ContributesBinding(AppScope::class, boundType = AccountQueryPort::class)
class PolandTransferRepository(
    private val languageRepository: LanguageStore,
    private val localDataSource: PolandTransferReader,
    private val dataSource: PayeesRemoteSource,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val remoteDataSource: SendMoneyApi,
    private val coreConfig: CurrencyFormatOptions,
    private val dorteRelRepository: DorteRelListRepository
) : ScaScenarioProvider, AccountQueryPort {

    /**
     * Intermediate result of lookupBankAccountInfo, read only by validatePayee to pick the
     * currency and fill PolandBankAccountInfoModel; currencyCode is empty when the owner reports
     * none.
     */
    data class BankAccountInfo(
        val isInternalBankAccount: Boolean,
        val currencyCode: String,
        val branchId: Int
    )

    /**
     * Starts as domestic and keeps the last value given to setDomestic until the next call, so a
     * stale value carries over into later scenario builds and challenge requests.
     */
    private var isDomestic: Boolean = true

    override fun setDomestic(isDomestic: Boolean) {
        this.isDomestic = isDomestic
    }

    /**
     * Rebuilt on each call from the store's current app language, so a language change shows up on
     * the next scenarioState read.
     */
    private fun getLanguage(): Language = Language.create(languageRepository.appLanguage)

    // OAP notification category used for the payee challenge
    private fun getChallengeCategory(isDomestic: Boolean, isTrusted: Boolean): Int {
        // Foreign payees get one category whatever isTrusted is: domestic and trusted gives
        // TRUSTED_PAYEE_CHALLENGE_TYPE, while foreign and trusted falls to the else branch.
        return when {
            isDomestic && isTrusted -> TRUSTED_PAYEE_CHALLENGE_TYPE
            isDomestic && !isTrusted -> UNTRUSTED_PAYEE_CHALLENGE_TYPE
            else -> UNTRUSTED_FOREIN_PAYEE_CHALLENGE_TYPE
        }
    }

    /**
     * Builds domestic setup data from the Polish country and the zloty currency, with showNip
     * following whether the session is a mini company; a missing country or currency returns
     * ForbiddenError before anything is built.
     */
    private fun buildDomesticPayeeInfo(): Result<CreateCalleTecModel, ApiError> {
        val payeeOperativeCountryInfo = PolandPayeeOperativeCountryInfoModel(
            showNip = sessionLocalDataSource.isMiniCompany,
            domestic = isDomestic
        )

        val countryInfo = localDataSource.findCountryInfo(AppLanguage.POLISH.country)
            ?: return failure(ApiError.ForbiddenError)

        val currencyInfo = localDataSource.findCurrencyInfo(CurrencyType.ZLOTY.getName())
            ?: return failure(ApiError.ForbiddenError)

        // The domestic list holds only the single country and currency found above, whereas the
        // SEPA path takes its whole list from the DorteRel repository.
        val dorteRelListModel = DorteRelListModel(
            listOf(countryInfo),
            listOf(currencyInfo)
        )

        return success(
            CreateCalleTecModel(
                dorteRelListModel,
                countryInfo,
                currencyInfo,
                getLanguage(),
                payeeOperativeCountryInfo
            )
        )
    }

    /**
     * Builds SEPA setup data from the Polish country and the euro currency, with NIP never shown;
     * a null DorteRel list or any missing lookup returns ForbiddenError.
     */
    private fun buildSepaPayeeInfo(): Result<CreateCalleTecModel, ApiError> {
        val payeesCountryInfo = PolandPayeeOperativeCountryInfoModel(
            showNip = false,
            domestic = isDomestic
        )

        val polishCountry = localDataSource.findCountryInfo(AppLanguage.POLISH.country)
            ?: return failure(ApiError.ForbiddenError)

        val euroCurrency = localDataSource.findCurrencyInfo(CurrencyType.EUR.getName())
            ?: return failure(ApiError.ForbiddenError)

        val dorteRelList = dorteRelRepository.getDorteRelList()
            ?.toDorteRel()
            ?: return failure(ApiError.ForbiddenError)

        return success(
            CreateCalleTecModel(
                dorteRelList,
                polishCountry,
                euroCurrency,
                getLanguage(),
                payeesCountryInfo
            )
        )
    }

    /**
     * Recomputed on every read rather than cached, choosing the builder from isDomestic at that
     * moment, so the local lookups and the DorteRel fetch run again each time.
     */
    override val scenarioState: Result<CreateCalleTecModel, ApiError>
        get() {
            return if (isDomestic) {
                buildDomesticPayeeInfo()
            } else {
                buildSepaPayeeInfo()
            }
        }

    /**
     * Only the first returned account's type is used, an empty list still succeeds with a null
     * type, and any remote failure becomes GenericError without the original details.
     */
    override fun getAccountType(accountNumber: String): Result<ValidatePayeeModel, PayeeFailure> {
        return dataSource.getAccounts(accountNumber).let { result ->
            when (result) {
                is Result.Success -> {
                    val firstAccount = result.data.firstOrNull()
                    Result.Success(ValidatePayeeModel(firstAccount?.type))
                }
                is Result.Failure -> Result.Failure(PayeeFailure.GenericError)
            }
        }
    }

    /**
     * The cast means any other PayeeAlias throws ClassCastException. The account key is nrb when
     * domestic and code otherwise; it is used to fetch the challenge and again, after the alias,
     * as a notification parameter.
     */
    override fun loadScenarioForRequest(request: PayeeAlias): Result<ScaScenarioModel, ApiError> {
        val polandMarker = request as PolandPayeeConfirmRequest
        return dataSource.getChallenge(if (isDomestic) polandMarker.nrb else polandMarker.code)
            .flatMap { challenge ->
                oapChallengesRemoteDataSource.getAuthorizationIdByNotification(
                    ChallengeNotificationRequestDTO(
                        getChallengeCategory(isDomestic, polandMarker.isTrusted),
                        "pl",
                        listOf(polandMarker.alias, if (isDomestic) polandMarker.nrb else polandMarker.code),
                        challenge.challenge
                    )
                ).map {
                    // The authorization id becomes the scenario id with the fixed operation name
                    // payeeAdd, the same name loadScenarioForOperation uses.
                    ScaScenarioModel.PelmeVo(PolandPelmeVoModel(it.authorizationId.toString(), "payeeAdd"))
                }
            }.mapFailure {
                // Applies to failures from both the challenge fetch and the notification call,
                // because mapFailure comes after flatMap.
                ApiError.GeneralError(
                    statusCode = it.statusCode.toString(),
                    description = it.description
                )
            }
    }

    override fun validatePayee(request: PolandValidatePayeeRequest): Result<PolandBankAccountInfoModel, ProcessError> {
        // The remote owner lookup runs only when isForeignAccount returns true for the account
        // against the configured country code; otherwise the method fails at once with the
        // INVALID_ZUS_BRANCH_ID country error.
        return if (isForeignAccount(request.recipientAccount, request.country, coreConfig.countryCode)) {
            lookupBankAccountInfo(request.recipientAccount).flatMap { accountInfo ->
                val currency = request.country.currencyCode.takeIf { it.isNotEmpty() }
                    ?: coreConfig.defaultCurrency.code
                val currencyCode = if (accountInfo.isInternalBankAccount) {
                    accountInfo.currencyCode
                } else {
                    currency
                }
                // A currency unknown to local data ends in FatalError rather than a country error.
                val currencyInfo = localDataSource.findCurrencyInfo(currencyCode)
                    ?: return@flatMap failure(ProcessError.FatalError)

                success(
                    PolandBankAccountInfoModel(
                        accountInfo.isInternalBankAccount,
                        currencyInfo,
                        accountInfo.branchId
                    )
                )
            }
        } else {
            failure(ProcessError.CountryError(PolandSendMoneyErrorDomainType.INVALID_ZUS_BRANCH_ID))
        }
    }

    /**
     * Reads through to the local source on each access; nothing is cached here.
     */
    override val availability: AvailabilityType
        get() = localDataSource.getAvailabilityWithSession()

    private fun lookupBankAccountInfo(account: String): Result<BankAccountInfo, ProcessError> {
        val iban: IbanModel = IbanModel.createFromString(account)
        val ibanId = "${iban.checkDigits}${iban.codBban}"
        // Takes the first 8 BBAN characters, or fewer when the BBAN is shorter, and an empty
        // string when it is null; for example, a BBAN of 12345678901234567890 gives 12345678.
        val branchAccountId = iban.codBban?.take(8).orEmpty()

        return remoteDataSource.getInternalBankAccountOwner(ibanId, branchAccountId)
            .map {
                val owner = it.toInternalAccount()
                BankAccountInfo(
                    isInternalBankAccount = !owner.branch.isInternal,
                    currencyCode = owner.currencyCode.orEmpty(),
                    branchId = owner.branch.branchId
                )
            }
            .mapFailure {
                // GENERIC errors keep the raw code and description, with a null description
                // becoming empty, while any specific Poland error type is passed on as a
                // CountryError.
                val errorType = it.toPolandError()
                when (errorType) {
                    PolandSendMoneyErrorDomainType.GENERIC -> ProcessError.GeneralError(it.errorCode.toString(), it.description ?: "")
                    else -> ProcessError.CountryError(errorType)
                }
            }
    }

    /**
     * Failures keep the status code and description, and a null description is replaced by an
     * empty string.
     */
    override fun getBankDetails(accountNumber: String): Result<BankDetailsModel, ProcessError> =
        remoteDataSource.getBankDetails(accountNumber)
            .map { it.toBankDetails() }
            .mapFailure { ProcessError.GeneralError(it.statusCode.toString(), it.description ?: "") }

    override fun loadScenarioForOperation(request: PayeesRequestMarker): Result<ScaScenarioModel, ApiError> {
        // The cast means another marker type throws ClassCastException. The payee cache is reset
        // only after a successful create, so a failed create leaves cached payees unchanged, and
        // the created result's toString becomes the scenario id.
        val polandRequest = request as PolandPayeeExecuteRequest
        return dataSource.createPayee(polandRequest.toPayeesRemoteRequest()).flatMap {
            localDataSource.resetAccountPayees()
            success(
                ScaScenarioModel.PelmeVo(PolandPelmeVoModel(it.toString(), "payeeAdd"))
            )
        }.mapFailure { ApiError.GeneralError(it.statusCode.toString(), it.description) }
    }

    /**
     * Notification categories sent in ChallengeNotificationRequestDTO, chosen by
     * getChallengeCategory from the domestic flag and trust.
     */
    companion object {
        private const val TRUSTED_PAYEE_CHALLENGE_TYPE = 335
        private const val UNTRUSTED_PAYEE_CHALLENGE_TYPE = 170
        private const val UNTRUSTED_FOREIN_PAYEE_CHALLENGE_TYPE = 171
    }
}
