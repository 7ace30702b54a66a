/*
 * Runs the payment screen's setup and payment steps. setupOrder starts a chain of flows: login
 * status, local device info, registration data (user number and default account), an optional user
 * context check, shop validation, and, for autopay orders, an agreements fetch, ending in the
 * micropayment check. Each step stores its result in mutable fields, and later steps and the
 * request builders read those fields. One-shot instructions reach the screen as Events through a
 * rendezvous channel, while the loader and pay-button state live in a StateFlow. After the user
 * confirms, sendAgreements or proceedWithPayment uses micropaymentAllowed to choose between a
 * direct payment and an authorized payment.
 */
package com.calnono.one.pl.valsarex.ui.payment

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.agreement.ValsarexAgreementItem
import agreement.McommerceAgreementsRequest
import app.agreement.Outcome
import app.challenge.ChallengeCalculator
import app.common.view.addDays
import app.core.result.Result2
import app.logging4.Logger2
import formatting.formatAmount
import agreement.mapper.AgreementMapper
import agreements.model.ValsarexAgreementViewItem
import auth.requests.DeviceInfoRequest
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.one.pl.valsarex.ui.crypto.PaymentOrder
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthAccessType
import com.calnono.pl.valsarex.domain.data.AuthorizedPaymentData
import com.calnono.pl.valsarex.domain.data.CreatePaymentData
import com.calnono.pl.valsarex.domain.data.CreditAccountData
import com.calnono.pl.valsarex.domain.data.CreditAmountData
import com.calnono.pl.valsarex.domain.data.DebitAccountData
import com.calnono.pl.valsarex.domain.data.DebitAmountData
import com.calnono.pl.valsarex.domain.data.ValsarexAccountModel
import com.calnono.pl.valsarex.domain.data.MicroPaymentAllowedData
import com.calnono.pl.valsarex.domain.data.ShopInfoData
import com.calnono.pl.valsarex.domain.data.ValidateShopRequestData
import com.calnono.pl.valsarex.domain.usecase.CreateAuthorizedPaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.CreatePaymentUseCase
import com.calnono.pl.valsarex.domain.usecase.GetIsMyCompanyPlusCustomerContext
import com.calnono.pl.valsarex.domain.usecase.GetLoginStatusUseCase
import com.calnono.pl.valsarex.domain.usecase.GetValsarexAgreementsUseCase
import com.calnono.pl.valsarex.domain.usecase.GetMicroPaymentAllowedUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexAuthAccessTypeUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import com.calnono.pl.valsarex.domain.usecase.SetAcceptedAgreementsUseCase
import com.calnono.pl.valsarex.domain.usecase.ValidateShopUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Implements SafeFlowUseCaseDelegate by delegating to the injected instance, which is how
 * sendAgreements gets safePrepare on a use case.
 */
@Suppress("TooManyFunctions")
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class ValsarexPaymentViewModel(
    private val validateShopUseCase: ValidateShopUseCase,
    private val valsarexRegistrationUseCase: ValsarexRegistrationUseCase,
    private val localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val getMicroPaymentAllowedUseCase: GetMicroPaymentAllowedUseCase,
    private val valsarexAuthAccessTypeUseCase: ValsarexAuthAccessTypeUseCase,
    private val createAuthorizedPaymentUseCase: CreateAuthorizedPaymentUseCase,
    private val getValsarexAgreementsUseCase: GetValsarexAgreementsUseCase,
    private val setAcceptedAgreementsUseCase: SetAcceptedAgreementsUseCase,
    private val getLoginStatusUseCase: GetLoginStatusUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getIsMyCompanyPlusCustomerContext: GetIsMyCompanyPlusCustomerContext,
    private val valsarexAgreementsMapper: AgreementMapper
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Set only in setupOrder. The chain steps and every builder read it, so setupOrder must run
     * before them or the lateinit access throws.
     */
    private lateinit var order: PaymentOrder
    /**
     * Copied from the order. It decides whether agreements are fetched after shop validation and
     * whether the pay button also waits for accepted agreements.
     */
    private var autopay: Boolean = false
    /**
     * Written by the login status flow. deviceInfo reads it to ask for account selection, and
     * updateSelectAccountButtonStatus reads it to enable account selection.
     */
    private var loggedIn = false
    /**
     * Account number used as the debit account. It is set by selectAccount or by deviceInfo, and
     * while it is null the pay button stays disabled.
     */
    private var selectedAccount: String? = null
    /**
     * Replaced only when setupOrder gets a non-null list, so a null argument keeps the earlier
     * list.
     */
    private var accounts: ArrayList<ValsarexAccountModel>? = null

    /**
     * Parsed with toInt in buildCreatePaymentData, so these must be decimal integers when present;
     * null falls back to 0 there.
     */
    private var accountSequenceNo: String? = null
    private var accountSubtype: String? = null
    private var accountName: String? = null

    private var hasAccount: Boolean = false
    /**
     * Set from registration data in deviceInfo. It is parsed with toInt for the micropayment and
     * payment requests, so it must hold a decimal integer before those run.
     */
    private lateinit var userNik: String
    private var ownerId: String? = null

    /**
     * Stays null until the micropayment check succeeds. In proceedWithPayment, null fails, true
     * pays directly and false goes through authorization; false also selects execution flag 2048
     * instead of 1.
     */
    private var micropaymentAllowed: Boolean? = null
    /**
     * Set on successful shop validation. buildCreatePaymentData and checkMicropaymentIsAllowed
     * read its id, so neither may run before validation succeeds.
     */
    private lateinit var shopInfo: ShopInfoData
    /**
     * Mandatory items come first. The list stays null unless the autopay branch loaded it.
     */
    private var agreements: List<ValsarexAgreementViewItem>? = null

    /**
     * With a rendezvous channel each send suspends until the screen collects it, and nothing is
     * replayed to a later collector. That is why most sends run inside their own launched
     * coroutine.
     */
    private val eventChannel = Channel<Event>(Channel.RENDEZVOUS)
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * Starts with the loader hidden and the pay button disabled until an account is known.
     */
    private val mutableUiState = MutableStateFlow(ViewState(showLoader = false, enableButton = false))
    val uiState: StateFlow<ViewState> = mutableUiState

    fun closeWithFailed() {
        viewModelScope.launch {
            eventChannel.send(Event.CloseFailed)
        }
    }

    fun closeWithSuccess() {
        viewModelScope.launch {
            eventChannel.send(Event.CloseSuccess)
        }
    }

    fun getSelectedAccount(): String? = selectedAccount

    /**
     * When no listed account matches, or more than one does, the number still changes but the
     * sequence number and subtype keep their earlier values. The button state is recomputed either
     * way.
     */
    fun selectAccount(selectedAccountNumber: String) {
        this.selectedAccount = selectedAccountNumber
        accounts?.let { accounts ->
            accounts.singleOrNull { it.number == selectedAccountNumber }
                ?.apply {
                    accountSequenceNo = sequenceNumber.toString()
                    accountSubtype = type
                }
        }
        updateButtonState()
    }

    fun getMicropaymentAllowed(): Boolean? = micropaymentAllowed

    /**
     * Entry point of the chain. Each emission of the login status flow starts the following steps
     * again.
     */
    fun setupOrder(order: PaymentOrder, accounts: ArrayList<ValsarexAccountModel>?) {
        this.order = order
        autopay = order.parameters.isAutopay
        accounts?.let {
            this.accounts = it
        }
        checkUserLoginStatus(order)
    }

    /**
     * Builds the direct payment request. The debit sequence number and type become 0 when unknown,
     * and the entry date is tomorrow when blockingModeFlag is 1. The execution flag is 2048 only
     * when micropaymentAllowed is false; null or true gives 1.
     */
    fun buildCreatePaymentData(): CreatePaymentData {
        return CreatePaymentData(
            blockingModeFlag = order.parameters.blockingModeFlag,
            creditAccountData = CreditAccountData(
                name = order.shopName.orEmpty(),
                number = order.parameters.destinationAccountId,
                sequenceNumber = 0,
                type = 60,
            ),
            creditAmountData = CreditAmountData(orderAmount = "PLN"),
            debitAccountData = DebitAccountData(
                sequenceNumber = accountSequenceNo?.toInt() ?: 0,
                type = accountSubtype?.toInt() ?: 0,
                number = getSelectedAccount().orEmpty(),
            ),
            debitAmountData = DebitAmountData(amount = BigDecimal(order.parameters.amount)),
            executionFlag = if (micropaymentAllowed == false) {
                2048
            } else {
                1
            },
            shopId = shopInfo.id,
            shopReference = order.parameters.transactionId,
            shopTransferType = "INTERNAL",
            shopTransferChannelType = "ONEAPP_VALSAREX_TRANSACTION",
            userNik = userNik.toInt(),
            entryDate = formatPaymentDate(order),
            transactionReference = buildPaymentReference(),
            gartaVoCreated = hasAccount,
            ownerId = ownerId,
        )
    }

    /**
     * Sends one item per agreement with its checked state and the current account; when agreements
     * is null the list is empty. A success with true proceeds to payment. A success with false or
     * a Failure reports failure, and a thrown exception is logged and mapped by handleError.
     */
    fun sendAgreements() {
        setAcceptedAgreementsUseCase.safePrepare(
            input = McommerceAgreementsRequest(
                contents = agreements?.map {
                    ValsarexAgreementItem(
                        account = getSelectedAccount(),
                        approved = it.isChecked,
                        contentId = it.id,
                        contentTitle = it.title,
                    )
                }.orEmpty(),
            ),
        ).onEach { result ->
            if (result is Result2.Success) {
                if (result.data) {
                    proceedWithPayment()
                } else {
                    onFailed()
                }
            }
            if (result is Result2.Failure) {
                onFailed()
            }
        }
            .catch { exception ->
                Logger2.logAny(logTag(), exception)
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Null means the micropayment check never succeeded, so payment is refused instead of guessing
     * a path.
     */
    fun proceedWithPayment() {
        if (micropaymentAllowed == null) {
            onFailed()
            return
        }
        if (micropaymentAllowed == true) {
            executePayment()
        } else {
            executeAuthorizedPayment()
        }
    }

    private fun checkUserLoginStatus(order: PaymentOrder) {
        getLoginStatusUseCase.prepare()
            .onEach { isLoggedIn ->
                loggedIn = isLoggedIn
                // Loads device info for every login status emission, after loggedIn has been
                // updated so later steps see the new value.
                order.let { loadGartaVoInfo(it) }
            }
            .catch { exception ->
                Logger2.logError(logTag(), "GetLoginStatusUseCase exception", exception)
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Shows the loader at start. It is hidden again only in the completion of
     * checkMicropaymentIsAllowed or executePayment, so a path that ends earlier leaves it visible.
     * A missing info object or missing appId reports failure.
     */
    private fun loadGartaVoInfo(order: PaymentOrder) {
        localGartaVoInfoUseCase.prepare(Unit)
            .onStart {
                mutableUiState.value = mutableUiState.value.copy(showLoader = true)
            }
            .onEach { gartaVoInfo ->
                val appId = gartaVoInfo?.appId
                if (gartaVoInfo != null && appId != null) {
                    deviceInfo(appId, order)
                } else {
                    onFailed()
                }
            }
            .catch { exception ->
                Logger2.logError(logTag(), "LocalGartaVoInfoUseCase exception", exception)
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Stores the registration data and then picks the next step. An account number present with no
     * autopay validates the shop right away. Otherwise a logged-out user is asked to select an
     * account, and a logged-in user goes through checkUserContext.
     */
    private fun deviceInfo(appId: String, order: PaymentOrder) {
        valsarexRegistrationUseCase.prepare(DeviceInfoRequest(appId))
            .onEach { deviceInfoData ->
                userNik = deviceInfoData.userNik
                ownerId = deviceInfoData.ownerId
                if (!deviceInfoData.accountNo.isNullOrEmpty()) {
                    // A default account from the list wins over the registration account. The
                    // subtype comes only from the list, so it stays null when no default exists.
                    val defaultAccount = accounts?.find { it.isDefault }
                    // Inside this branch the result is always true. hasAccount only becomes true
                    // here, and it is sent as gartaVoCreated.
                    hasAccount = deviceInfoData.accountNo.isNullOrEmpty().not()
                    selectedAccount = defaultAccount?.number ?: deviceInfoData.accountNo
                    accountSequenceNo = defaultAccount?.sequenceNumber?.toString()
                        ?: deviceInfoData.accountSequenceNo
                    accountSubtype = defaultAccount?.type
                }
                if (!deviceInfoData.accountNo.isNullOrEmpty() && !autopay) {
                    // The registration account number is passed as defaultAccount here, even when
                    // a list default replaced selectedAccount above.
                    validateShopSignature(order, deviceInfoData.userNik, deviceInfoData.accountNo)
                } else if (!loggedIn) {
                    eventChannel.send(Event.RequestAccountSelection)
                } else {
                    checkUserContext()
                }
            }
            .catch { exception ->
                Logger2.logAny(logTag(), exception)
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * In the checked context only ShowLoading is sent and the chain goes no further here.
     * Otherwise the shop is validated with the current userNik and selectedAccount.
     */
    private fun checkUserContext() {
        getIsMyCompanyPlusCustomerContext.prepare()
            .onEach { isInCompanyPlusUserContext ->
                if (isInCompanyPlusUserContext) {
                    eventChannel.send(Event.ShowLoading)
                } else {
                    validateShopSignature(
                        order,
                        userNik,
                        selectedAccount,
                    )
                }
            }
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "GetIsMyCompanyPlusCustomerContext exception",
                    exception,
                )
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * On success it stores shopInfo, shows the transfer, then either fetches agreements for
     * autopay or checks the micropayment directly. A Failure result is shown with its own error
     * outcome.
     */
    private fun validateShopSignature(
        order: PaymentOrder,
        userNik: String?,
        defaultAccount: String?,
    ) {
        validateShopUseCase.prepare(
            ValidateShopRequestData(
                shopId = order.shopId.toString(),
                transactionId = order.parameters.transactionId,
                shopSignature = order.parameters.shopSignature,
                amount = BigDecimal(order.parameters.amount),
                userNik = userNik,
                returnUrl = PaymentConstants.defaultValue,
            ),
        )
            .onEach { result ->
                if (result is Result2.Success) {
                    shopInfo = result.data
                    showTransfer(order, defaultAccount)
                    if (autopay) {
                        getAutoPayAgreements()
                    } else {
                        checkMicropaymentIsAllowed()
                    }
                }
                if (result is Result2.Failure) {
                    eventChannel.send(Event.ShowError(result.error))
                }
            }
            .catch { exception ->
                Logger2.logAny(logTag(), exception)
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The loader is hidden on completion whether the flow succeeds, fails or throws. A Failure
     * result is ignored, so micropaymentAllowed stays null and a later proceedWithPayment reports
     * failure.
     */
    private fun checkMicropaymentIsAllowed() {
        val micropaymentData = MicroPaymentAllowedData(
            nik = userNik.toInt(),
            shopId = shopInfo.id,
            amount = BigDecimal(order.parameters.amount),
        )
        getMicroPaymentAllowedUseCase.prepare(micropaymentData)
            .onEach { result ->
                if (result is Result2.Success) {
                    micropaymentAllowed = result.data
                    eventChannel.send(Event.MicropaymentResult(result.data))
                }
            }
            .catch { exception ->
                Logger2.logError(logTag(), "GetMicroPaymentAllowedUseCase exception", exception)
                handleError(exception)
            }
            .onCompletion {
                mutableUiState.value = mutableUiState.value.copy(showLoader = false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * On success, agreements are shown before the micropayment check runs, so the button rule can
     * use them.
     */
    private fun getAutoPayAgreements() {
        getValsarexAgreementsUseCase.prepare()
            .onEach { result ->
                if (result is Result2.Success) {
                    agreements = result.data
                        .map { valsarexAgreementsMapper.map(it) }
                        .sortedBy { it.isMandatory.not() }
                    eventChannel.send(Event.ShowAgreements(agreements.orEmpty()))
                    checkMicropaymentIsAllowed()
                }
                if (result is Result2.Failure) {
                    eventChannel.send(Event.ShowError(result.error))
                }
            }
            .catch { exception ->
                Logger2.logAny(logTag(), exception)
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * onCompletion sits before catch, so the loader is hidden even when the upstream throws, and
     * the exception is handled afterwards.
     */
    private fun executePayment() {
        createPaymentUseCase.prepare(buildCreatePaymentData())
            .onStart {
                mutableUiState.value = mutableUiState.value.copy(showLoader = true)
            }
            .onEach { result ->
                if (result is Result2.Success) {
                    viewModelScope.launch {
                        eventChannel.send(Event.CloseSuccess)
                    }
                }
                if (result is Result2.Failure) {
                    eventChannel.send(Event.ShowError(result.error))
                }
            }
            .onCompletion {
                mutableUiState.value = mutableUiState.value.copy(showLoader = false)
            }
            .catch { exception ->
                Logger2.logAny(logTag(), exception)
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Builds the authorization request. setScale(2) with no rounding mode needs the amount to have
     * at most two decimal places; for example "12.5" becomes 12.50.
     */
    private fun executeAuthorizedPayment() {
        val transactionHash = buildTransactionHash()
        val authorizedPayment = AuthorizedPaymentData(
            transactionHash = transactionHash,
            countryCode = "PL",
            flowType = 49,
            instanceIdType = null,
            userNik = userNik.toInt(),
            transactionData = buildAuthorizedPaymentFields(),
            currency = "PLN",
            amount = BigDecimal(order.parameters.amount).setScale(2),
        )
        createAuthorizedPaymentUseCase.prepare(authorizedPayment)
            .onEach { result ->
                if (result is Result2.Success) {
                    // A success only opens authorization with the returned id; the payment itself
                    // is not confirmed here.
                    showAuthorization(result.data.authorizationId.toString())
                }
                if (result is Result2.Failure) {
                    onFailed()
                }
            }
            .catch { exception ->
                Logger2.logError(
                    logTag(),
                    "CreateAuthorizedPaymentUseCase exception",
                    exception,
                )
                handleError(exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Suspends because it sends on the rendezvous channel; it is called from the flows' catch
     * blocks. A mapped NETWORK_UNAVAILABLE gives Outcome.Completed, and every other type gives a
     * generic outcome.
     */
    private suspend fun handleError(throwable: Throwable) {
        when (errorMapper.map(throwable)) {
            GlobalErrorType.NETWORK_UNAVAILABLE ->
                eventChannel.send(Event.ShowError(Outcome.Completed))
            else ->
                eventChannel.send(Event.ShowError(Outcome.Generic()))
        }
    }

    /**
     * Sends Failed and a generic error from two separate coroutines, so the caller never waits for
     * the screen to collect them.
     */
    private fun onFailed() {
        viewModelScope.launch { eventChannel.send(Event.Failed) }
        viewModelScope.launch { eventChannel.send(Event.ShowError(Outcome.Generic())) }
    }

    /**
     * Plain concatenation with no separators. For example, account "A", destination "B", the
     * formatted amount and user number "7" give "AB" + formatted amount + "7".
     */
    private fun buildPaymentReference(): String {
        val amountFormatted = BigDecimal(order.parameters.amount).formatAmount()
        return selectedAccount.orEmpty() +
            order.parameters.destinationAccountId +
            amountFormatted +
            userNik
    }

    /**
     * The amount is truncated to whole units before hashing. For example, destination "B" with
     * amount "25.99" hashes "B25".
     */
    private fun buildTransactionHash(): String {
        val secretKey = order.parameters.destinationAccountId +
                BigDecimal(order.parameters.amount)
                    .setScale(0, RoundingMode.DOWN)
        return ChallengeCalculator.hashChallenge(secretKey)
    }

    /**
     * Field order is amount with two decimals, currency, destination account, shop name and
     * subject; for example "10.5" is sent as "10.50".
     */
    private fun buildAuthorizedPaymentFields(): ArrayList<String> {
        val amount = BigDecimal(order.parameters.amount).setScale(2).toString()
        val nrb = order.parameters.destinationAccountId
        val title = order.shopName.orEmpty()
        val subject = order.parameters.subject
        return arrayListOf(amount, "PLN", nrb, title, subject)
    }

    /**
     * Inside one coroutine, ShowTransfer is delivered first, then the pay-button state and the
     * account-selection button state are updated.
     */
    private fun showTransfer(order: PaymentOrder, defaultAccount: String?) {
        viewModelScope.launch {
            eventChannel.send(
                Event.ShowTransfer(
                    accountData = AccountData(
                        number = order.parameters.destinationAccountId,
                        receiver = order.shopName.orEmpty(),
                        amount = BigDecimal(order.parameters.amount),
                        title = order.parameters.subject,
                        defaultAccount = defaultAccount,
                        accountName = accountName,
                    ),
                ),
            )
            updateButtonState()
            updateSelectAccountButtonStatus(defaultAccount)
        }
    }

    /**
     * The button is enabled only when an account is selected and, for autopay, every mandatory
     * agreement is checked.
     */
    fun updateButtonState() {
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(
                    enableButton = getSelectedAccount() != null &&
                        (autopay.not() || areAllAgreementsAccepted()),
                )
            }
        }
    }

    /**
     * Optional items never block. A null list gives false, and an empty list gives true because
     * all is true on no elements.
     */
    private fun areAllAgreementsAccepted(): Boolean {
        return agreements?.all {
            (it.isMandatory && it.isChecked) || (it.isMandatory.not())
        } ?: false
    }

    /**
     * Each emission of the access-type flow sends Authorize with the given id and the access type
     * name; the emitted value itself is ignored. Exceptions here are only logged and send no error
     * event.
     */
    private fun showAuthorization(id: String) {
        valsarexAuthAccessTypeUseCase
            .prepare(PolandMobileAuthAccessType.TO_VALSAREX_AUTH)
            .onEach {
                viewModelScope.launch {
                    eventChannel.send(Event.Authorize(id, PolandMobileAuthAccessType.TO_VALSAREX_AUTH.name))
                }
            }
            .catch { exception ->
                Logger2.logAny(logTag(), exception)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Formats in the device's default time zone. blockingModeFlag 1 gives tomorrow's date and any
     * other value gives today's.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatPaymentDate(paymentOrder: PaymentOrder): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val orderDate = if (paymentOrder.parameters.blockingModeFlag == 1) {
            Date().addDays(1)
        } else {
            Date()
        }
        return format.format(orderDate)
    }

    /**
     * For example, with a default account, no autopay and a logged-out user, account selection is
     * disabled; with no default account it is always enabled.
     */
    private fun updateSelectAccountButtonStatus(defaultAccount: String?) {
        val enable = defaultAccount == null || order.parameters.isAutopay || loggedIn
        viewModelScope.launch {
            eventChannel.send(Event.SetButtonEnabled(enable))
        }
    }

    /**
     * Payload of ShowTransfer describing the transfer shown before payment.
     */
    data class AccountData(
        val number: String,
        val receiver: String,
        val amount: BigDecimal,
        val title: String,
        val defaultAccount: String?,
        val accountName: String?
    )

    data class ViewState(val showLoader: Boolean, val enableButton: Boolean)

    /**
     * One-shot instructions for the screen, delivered once through the rendezvous channel.
     */
    sealed class Event {
        class ShowError(val error: Outcome) : Event()
        object CloseSuccess : Event()
        object CloseFailed : Event()
        object Failed : Event()
        class ShowTransfer(val accountData: AccountData) : Event()
        class ShowAgreements(val agreements: List<ValsarexAgreementViewItem>) : Event()
        class SetButtonEnabled(val enable: Boolean) : Event()
        object Idle : Event()
        object RequestAccountSelection : Event()
        object ShowLoading : Event()
        class MicropaymentResult(val isMicropaymentAllowed: Boolean) : Event()
        class Authorize(val id: String, val scope: String) : Event()
    }

    companion object
}
