/*
 * Drives the credit card repayment screen: it asks a set of use cases for the current repayment
 * selection, accounts, cards, payment options and auto-repayment alert, and folds their results
 * into one immutable view state held in a MutableStateFlow. getData has to run first, because it
 * prepares the repayment process and fills the account list and options that the later handlers
 * read. Each user action (account, card, payment type, amount, date) first passes the choice to
 * its use case and then rewrites part of the state from the result. Failures are logged and sent
 * as one-shot GenericError events through a channel, and proceedRepayment sends the summary event
 * the same way.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.getOrThrow
import injection.config.AppScope
import app.logging4.Logger2 as Logger
import app.repayment.RepaymentMapper
import app.validation.Validatable
import cards.model.CheckAutoRepaymentInput
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.SolmeTraSelectionModel
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetAccountsToBeRepaidUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetAutoRepaymentAlertShouldBeShownUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetSolmeTraSelectionUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetCreditCardsForRepaymentUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.GetPaymentOptionsUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.IsCardSelectionPossibleUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSolmeTraAmountUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedAccountUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedCardUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedPaymentDateUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetSelectedPaymentTypeUseCase
import com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment.SetUpCreditSolmeTraUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Anvil contributes this class to the AppScope multibinding of ViewModel, so it is built from that
 * graph. SafeFlowUseCaseDelegate is implemented by delegating to the injected instance, and the
 * safePrepare calls made on every use case come from it.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PolandSolmeTraMainViewModel(
    private val setUpCreditSolmeTraUseCase: SetUpCreditSolmeTraUseCase,
    private val getSolmeTraSelectionUseCase: GetSolmeTraSelectionUseCase,
    private val getAccountsToBeRepaidUseCase: GetAccountsToBeRepaidUseCase,
    private val getPaymentOptionsUseCase: GetPaymentOptionsUseCase,
    private val getCreditCardsForRepaymentUseCase: GetCreditCardsForRepaymentUseCase,
    private val isCardSelectionPossibleUseCase: IsCardSelectionPossibleUseCase,
    private val setSelectedPaymentTypeUseCase: SetSelectedPaymentTypeUseCase,
    private val setSolmeTraAmountUseCase: SetSolmeTraAmountUseCase,
    private val setSelectedAccountUseCase: SetSelectedAccountUseCase,
    private val setSelectedCardUseCase: SetSelectedCardUseCase,
    private val solmeTraItemsMapper: RepaymentMapper,
    private val setSelectedPaymentDateUseCase: SetSelectedPaymentDateUseCase,
    private val getAutoRepaymentAlertShouldBeShownUseCase: GetAutoRepaymentAlertShouldBeShownUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Every handler replaces this state with a modified copy. It starts from EMPTY until
     * getRepaymentData fills it.
     */
    private val mutableUiState = MutableStateFlow(PolandSolmeTraMainViewState.EMPTY)
    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel = Channel<RepaymentEvent>()
    private val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * Returns the same flow object typed as read-only, so observers cannot write the state.
     */
    val uiState
        get() = mutableUiState as StateFlow<PolandSolmeTraMainViewState>

    val events
        get() = eventsFlow

    /**
     * getOrThrow in transform turns a failed preparation into an exception, and catch handles it.
     * Each success then calls getRepaymentData, which starts its own collections in
     * viewModelScope, so their errors are handled there and not by this catch.
     */
    fun getData() {
        setUpCreditSolmeTraUseCase.safePrepare()
            .transform { result ->
                emit(result.getOrThrow())
            }
            .map {
                getRepaymentData()
            }
            .catch {
                Logger.logAny(logTag(), it)
                eventChannel.send(RepaymentEvent.GenericError)
            }.launchIn(viewModelScope)
    }

    /**
     * Hides only the auto-repayment alert and leaves the warning and the button state unchanged.
     */
    fun clearDialogs() = mutableUiState.update {
        mutableUiState.value.copy(showAutoRepaymentAlert = false)
    }

    /**
     * A null id is ignored. onCompletion runs when the use case flow finishes, whether it
     * succeeded or failed, and only then is the state rewritten.
     */
    fun onAccountSelected(accountId: String?) {
        accountId?.let { id ->
            // Notify UseCase with selected account id
            setSelectedAccountUseCase.safePrepare(id)
                .onCompletion {
                    mutableUiState.update { state ->
                        val account = state.availableAccountsForSelection
                            .firstOrNull { it.id == id }
                        val accountItem = account?.let {
                            // The current accountSelectionEnabled flag is passed on, so picking an
                            // account does not change whether the picker stays enabled.
                            solmeTraItemsMapper.mapAccount(
                                it,
                                state.accountData.accountSelectionEnabled
                            )
                        } ?: AccountData.EMPTY
                        // For example, funds of 500 against an amount of 600 give false, which
                        // shows the warning and disables the next button. Equal values pass.
                        val isRepaymentPossibleWithCurrentAccount =
                            accountItem.availableFunds.value >= state.repaymentTypeData.repaymentAmount.value.value
                        state.copy(
                            accountData = accountItem,
                            showWarning = !isRepaymentPossibleWithCurrentAccount,
                            nextButtonEnabled = isRepaymentPossibleWithCurrentAccount
                        )
                    }
                }.launchIn(viewModelScope)
        }
    }

    fun onCardSelected(card: SolmeTraCardModel?) {
        // Turns off start-of-screen validation only when the amount has no error, so an existing
        // error stays visible. This runs even when card is null.
        if (mutableUiState.value.repaymentTypeData.repaymentAmount.error == null) {
            mutableUiState.update {
                mutableUiState.value.copy(validationOnStartEnabled = false)
            }
        }
        // Nothing more to do when no card is selected
        card?.let { cardModel ->
            // Notify UseCase with selected card
            setSelectedCardUseCase.safePrepare(cardModel)
                .onCompletion {
                    // Map the selected card to retrieve properties to fill more easily the UI model
                    mutableUiState.update { state ->
                        val cardItem = solmeTraItemsMapper.mapCard(
                            cardModel,
                            state.cardData.cardSelectionEnabled
                        )
                        state.copy(cardData = cardItem)
                    }
                    // After card selection, check the repayment data again to update payment options
                    updatePaymentOptions()
                }.launchIn(viewModelScope)
            // The alert check uses the new card's virtual PAN and the number of its related
            // account. Each value the flow emits overwrites showAutoRepaymentAlert.
            getAutoRepaymentAlertShouldBeShownUseCase.safePrepare(
                CheckAutoRepaymentInput(
                    virtualPan = cardModel.virtualPan,
                    accountNo = cardModel.relatedAccount.number
                )
            ).onEach { isAutoRepaymentAlert ->
                mutableUiState.update { state ->
                    state.copy(showAutoRepaymentAlert = isAutoRepaymentAlert)
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Results arrive as success or failure values, not as exceptions. Success rebuilds the
     * repayment type block and marks the chosen option. Failure sends GenericError.
     */
    fun setSelectedPaymentType(type: SolmeTraTypeModel) {
        // Send selected payment type to the use case
        setSelectedPaymentTypeUseCase.safePrepare(type)
            .onEach { result ->
                result.onSuccess { data ->
                    val paymentData = data.payment
                    mutableUiState.update { state ->
                        val nextButtonEnabled =
                            state.accountData.availableFunds.value >= paymentData.amount.value
                        // This zero check gates the next button for every type, even OTHER, whose
                        // displayed error is left null so that an empty custom field is not
                        // flagged straight away.
                        val errorEmptyAmount = isZeroAmountValid(paymentData.amount.value)
                        mutableUiState.value.copy(
                            repaymentTypeData = RepaymentTypeData(
                                repaymentType = paymentData.type.toRepaymentType(),
                                repaymentAmount = Validatable(
                                    value = paymentData.amount,
                                    error = if (paymentData.type != SolmeTraTypeModel.OTHER) {
                                        isZeroAmountValid(paymentData.amount.value)
                                    } else {
                                        null
                                    }
                                )
                            ),
                            showWarning = !nextButtonEnabled,
                            paymentOptions = state.paymentOptions.map { option ->
                                option.copy(selected = option.type == type)
                            },
                            nextButtonEnabled = errorEmptyAmount == null && nextButtonEnabled,
                            validationOnStartEnabled = paymentData.type != SolmeTraTypeModel.OTHER
                        )
                    }
                }.onFailure { error ->
                    Logger.logAny(logTag(), error)
                    eventChannel.send(RepaymentEvent.GenericError)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * A null amount, such as from an emptied field, is sent to the use case as zero. Each value
     * the use case emits updates the amount, the warning and the button.
     */
    fun onAmountChanged(amount: BigDecimal?) {
        setSolmeTraAmountUseCase.safePrepare(amount ?: BigDecimal.ZERO).onEach {
            val amountError = isZeroAmountValid(it.value)
            // The error is cleared when the user shortens the stored number. For example, with 150
            // stored and 15 typed, the values differ and "150" contains "15", so no error is shown
            // even when the zero check would report one.
            val errorCleaned = amount != null
                    && amount != mutableUiState.value.repaymentTypeData.repaymentAmount.value.value
                    && mutableUiState.value.repaymentTypeData.repaymentAmount.value.value.toString().contains(it.value.toString())
            mutableUiState.update { state ->
                val nextButtonEnabled = state.accountData.availableFunds.value >= it.value
                mutableUiState.value.copy(
                    repaymentTypeData = state.repaymentTypeData.copy(
                        repaymentAmount = state.repaymentTypeData.repaymentAmount.copy(
                            value = it,
                            error = if (errorCleaned) null else amountError
                        )
                    ),
                    showWarning = !nextButtonEnabled,
                    nextButtonEnabled = amountError == null && nextButtonEnabled
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only the warning flag is cleared. nextButtonEnabled keeps its value, so the user still
     * cannot proceed with too few funds.
     */
    fun onAlertDismissed() {
        mutableUiState.update {
            mutableUiState.value.copy(showWarning = false)
        }
    }

    /**
     * A null list or a single account gives false. The result is used as the account picker's
     * enabled flag.
     */
    private fun hasMultipleAccounts(accounts: List<SolmeTraAccountModel>?) = (accounts?.size ?: 0) > 1

    /**
     * Both the currency and the funds must match. For example, 100 PLN available against 100 PLN
     * due is valid, but 100 EUR against 100 PLN is not, whatever the amounts.
     */
    private fun isSelectionValid(selection: SolmeTraSelectionModel) =
        selection.payment.amount.currency == selection.account.availableFunds.currency &&
                selection.account.availableFunds.value >= selection.payment.amount.value

    // Returns true when a zero amount has to be reported as an error, null otherwise
    private fun isZeroAmountValid(amount: BigDecimal): Boolean? =
        if (mutableUiState.value.repaymentTypeData.repaymentType == RepaymentType.CUSTOM) {
            // For the custom type a zero amount is reported only once validationOnStartEnabled is
            // set. For every other type any zero is reported. The check reads the type and the
            // flag from the current state, not from its caller.
            if (amount.isZero() && mutableUiState.value.validationOnStartEnabled) true else null
        } else {
            if (amount.isZero()) true else null
        }

    /**
     * combine emits again whenever either flow emits, using the latest value of each. A failed
     * result throws in getOrThrow and ends in catch. nextButtonEnabled and the account data are
     * carried over from the current state unchanged.
     */
    private fun updatePaymentOptions() {
        getPaymentOptionsUseCase.safePrepare()
            .combine(getSolmeTraSelectionUseCase.safePrepare()) { result, selectionResult ->
                val selection = selectionResult.getOrThrow()
                val paymentData = selection.payment
                mutableUiState.value.copy(
                    repaymentTypeData = RepaymentTypeData(
                        repaymentType = paymentData.type.toRepaymentType(),
                        repaymentAmount = Validatable(
                            value = paymentData.amount,
                            error = isZeroAmountValid(paymentData.amount.value)
                        )
                    ),
                    showWarning = !isSelectionValid(selection),
                    paymentOptions = result.getOrThrow(),
                )
            }.onEach {
                // emit on a MutableStateFlow sets its value. That value replaces the whole state,
                // so updates made by other handlers since the copy was built are overwritten.
                mutableUiState.emit(it)
            }
            .catch {
                Logger.logAny(logTag(), it)
                eventChannel.send(RepaymentEvent.GenericError)
            }.launchIn(viewModelScope)
    }

    /**
     * Each successful selection starts a combine of five flows. combine emits only after every
     * source has emitted at least once, so the state is written only when all have answered. The
     * card list result is ignored.
     */
    private fun getRepaymentData() {
        getSolmeTraSelectionUseCase.safePrepare().onEach { result ->
            result.onSuccess { selection ->
                combine(
                    getAccountsToBeRepaidUseCase.safePrepare(),
                    isCardSelectionPossibleUseCase.safePrepare(),
                    getPaymentOptionsUseCase.safePrepare(),
                    getCreditCardsForRepaymentUseCase.safePrepare(),
                    getAutoRepaymentAlertShouldBeShownUseCase.safePrepare(
                        CheckAutoRepaymentInput(
                            virtualPan = selection.card.virtualPan,
                            accountNo = selection.card.relatedAccount.number
                        )
                    )
                ) { accountsResult, isCardSelectionPossibleResult, paymentOptionsResult, _, autoRepaymentAlert ->
                    val accounts = accountsResult.getOrThrow()
                    // The account picker is enabled only for more than one account. The next
                    // button follows isSelectionValid, and start-of-screen validation is off for
                    // the OTHER type.
                    mutableUiState.value.copy(
                        accountData = solmeTraItemsMapper.mapAccount(
                            selection.account,
                            hasMultipleAccounts(accounts)
                        ),
                        availableAccountsForSelection = accounts,
                        cardData = solmeTraItemsMapper.mapCard(
                            selection.card,
                            isCardSelectionPossibleResult
                        ),
                        paymentOptions = paymentOptionsResult.getOrThrow(),
                        repaymentDate = selection.date,
                        showWarning = !isSelectionValid(selection),
                        repaymentTypeData = RepaymentTypeData(
                            repaymentType = selection.payment.type.toRepaymentType(),
                            repaymentAmount = Validatable(
                                value = selection.payment.amount,
                                error = isZeroAmountValid(selection.payment.amount.value)
                            )
                        ),
                        validationOnStartEnabled = selection.payment.type != SolmeTraTypeModel.OTHER,
                        showAutoRepaymentAlert = autoRepaymentAlert,
                        nextButtonEnabled = isSelectionValid(selection)
                    )
                }.onEach { state ->
                    mutableUiState.value = state
                }.catch {
                    // Any getOrThrow failure inside the combine arrives here, so one failed source
                    // blocks the whole screen update.
                    Logger.logAny(logTag(), it)
                    eventChannel.send(RepaymentEvent.GenericError)
                }.launchIn(viewModelScope)
            }.onFailure { error ->
                Logger.logAny(logTag(), error)
                // A failed selection load stops here, and none of the five dependent flows is
                // started.
                eventChannel.send(RepaymentEvent.GenericError)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each value the use case emits stores the date passed in, not a date read from the result.
     */
    fun onRepaymentDateSelected(date: Calendar) {
        setSelectedPaymentDateUseCase.safePrepare(date)
            .onEach {
                // Only the repayment date changes, and the warning and button states stay as they
                // are.
                mutableUiState.update { mutableUiState.value.copy(repaymentDate = date) }
            }.launchIn(viewModelScope)
    }

    /**
     * Turns on zero-amount validation for the custom type, so later checks through
     * isZeroAmountValid report an empty custom amount.
     */
    fun onPaymentDateErrorShown() {
        mutableUiState.update { mutableUiState.value.copy(validationOnStartEnabled = true) }
    }

    /**
     * The send runs in a coroutine because a rendezvous send suspends until the event is
     * collected. The card values are read from the state at launch time.
     */
    fun proceedRepayment() {
        viewModelScope.launch {
            mutableUiState.value.run {
                eventChannel.send(
                    RepaymentEvent.ShowSummary(
                        virtualPan = cardData.selectedCardVpan,
                        accountNumber = cardData.relatedAccountNumber
                    )
                )
            }
        }
    }

    companion object {
        /**
         * The when has no else, so a new SolmeTraTypeModel value will not compile until it is
         * mapped. OTHER corresponds to the custom-amount type.
         */
        fun SolmeTraTypeModel.toRepaymentType(): RepaymentType {
            return when (this) {
                SolmeTraTypeModel.MINIMAL -> RepaymentType.MINIMAL
                SolmeTraTypeModel.FULL -> RepaymentType.FULL
                SolmeTraTypeModel.LIMIT -> RepaymentType.LIMIT
                SolmeTraTypeModel.OTHER -> RepaymentType.CUSTOM
            }
        }
    }
}
