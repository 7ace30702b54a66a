/*
 * Holds the state of a multi-screen SME transfer flow: the source bank account, VAT account,
 * recipient, amount, date and title. It also turns that state into summary items and a transfer UI
 * model. init clears the state and loads bank accounts. A single account or a default one is
 * selected automatically, which may first fetch a VAT account before a ProceedEvent goes out on
 * the event channel, and a failed fetch sends an Error event instead. Recipient setters strip the
 * Poland country code from account numbers, and for trusted recipients they refresh the
 * trust-expiry flag in the background.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex

import app.accounts2.BankAccountItem
import amountformat.formatAmount as toFormattedAmount
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeBankAccountsUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchSmeVatAccountUseCase
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import app.datetime.formatDate
import injection.config.AppScope
import phone.format.PhoneNumberFormatter
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.core.result.Result2
import app.sme.model.PelbeDexBankAccountModel
import app.sme.model.SmeZusAccountModel
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.transfer.sme.PelbeDexUiModel
import app.transfers2.PayeeTrustModel

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class PelbeDexSharedViewModel(
    private val fetchSmeBankAccountsUseCase: FetchSmeBankAccountsUseCase,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyFormatOptions,
    private val bankAccountFormatter: PhoneNumberFormatter,
    private val getVatAccountUseCase: FetchSmeVatAccountUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    companion object {
        /**
         * Number of trailing account digits left visible by maskAccountNumber, so a number ending
         * in 5678 is shown as "*5678".
         */
        private const val MAX_TRAILING_DIGITS = 4
    }

    /**
     * Becomes true only when checkForDefaultAccount finds no default account, and is cleared by
     * resetState and by the single-account path.
     */
    var accountSelectionRequired: Boolean = false
        private set
    /**
     * A channel created with no capacity argument is a rendezvous channel, so send suspends until
     * a collector of eventFlow takes the event, and each event reaches one collector only.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow: Flow<UiEvent> = eventChannel.receiveAsFlow()
    var recipientSelected: Boolean = false
    var bankAccounts: List<PelbeDexBankAccountModel>? = null
        private set
    var selectedBankAccount: PelbeDexBankAccountModel? = null
        private set
    var vatAccount: SmeZusAccountModel? = null
    var recipientItem: BankAccountItem? = null
    var selectedRecipientId: String? = null

    var amount: BigDecimal? = null
        private set
    private var transferDate: Date? = null
    private var transferTitle: String? = null

    /**
     * takeLast keeps the whole number when it has four or fewer characters, so "123" becomes
     * "*123".
     */
    private fun maskAccountNumber(account: SmeZusAccountModel): String =
        "*${account.number.takeLast(MAX_TRAILING_DIGITS)}"

    private fun formatBalance(account: SmeZusAccountModel): String =
        account.availableFunds.toFormattedAmount(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()

    /**
     * With exactly one account, that account is selected without asking the user. Any other count,
     * including an empty list, goes to the default-account lookup, where an empty list has no
     * default and so requires selection.
     */
    private suspend fun handleBankAccountsResult(accounts: List<PelbeDexBankAccountModel>) {
        bankAccounts = accounts
        if (accounts.size == 1) {
            onBankAccountSelected(accounts.first().id) {
                accountSelectionRequired = false
                // The callback is a plain non-suspending lambda and may run later from the VAT
                // fetch flow, so sending the event needs its own coroutine.
                viewModelScope.launch {
                    eventChannel.send(UiEvent.ProceedEvent)
                }
            }
        } else {
            checkForDefaultAccount(accounts)
        }
    }

    private suspend fun checkForDefaultAccount(bankAccounts: List<PelbeDexBankAccountModel>) {
        // If several accounts are flagged as default, the first one in list order wins.
        val defaultAccount = bankAccounts.firstOrNull(PelbeDexBankAccountModel::isDefault)

        if (defaultAccount == null) {
            // No default account: the user has to pick one
            accountSelectionRequired = true
            eventChannel.send(UiEvent.ProceedEvent)
        } else {
            // accountSelectionRequired is left as resetState set it, which is false.
            onBankAccountSelected(defaultAccount.id) {
                viewModelScope.launch {
                    eventChannel.send(UiEvent.ProceedEvent)
                }
            }
        }
    }

    /**
     * Runs at the start of init, so values from an earlier pass through the flow are never mixed
     * with the new accounts.
     */
    private fun resetState() {
        this.accountSelectionRequired = false
        this.recipientSelected = false
        this.bankAccounts = null
        this.selectedBankAccount = null
        this.vatAccount = null
        this.recipientItem = null
        this.selectedRecipientId = null
        this.amount = null
        this.transferDate = null
        this.transferTitle = null
    }

    fun init() {
        resetState()
        // Each emission of the flow is handled as it arrives, and the collection is tied to
        // viewModelScope, so it stops when the ViewModel is cleared.
        fetchSmeBankAccountsUseCase.safePrepare(Unit).onEach { result ->
            if (result is Result2.Success) {
                handleBankAccountsResult(result.data)
            }
            if (result is Result2.Failure) {
                eventChannel.send(UiEvent.Error(GlobalErrorType.GENERIC_ERROR))
            }
        }.launchIn(viewModelScope)
    }

    fun onBankAccountSelected(accountId: String, action: () -> Unit) {
        // first throws NoSuchElementException if accounts are loaded but none has this id. If
        // bankAccounts is still null, the selection becomes null and action runs at once.
        this.selectedBankAccount = bankAccounts?.first { it.id == accountId }
        // The VAT account is loaded only when the selected account has a tax account number
        selectedBankAccount?.taxAccountNumber?.let { taxAccountNumber ->
            getVatAccountUseCase.safePrepare(taxAccountNumber).onEach { result ->
                if (result is Result2.Success) {
                    vatAccount = result.data
                    // action runs only after a successful VAT fetch, so on Failure the caller's
                    // continuation is skipped and only the Error event is sent.
                    action()
                }
                if (result is Result2.Failure) {
                    eventChannel.send(UiEvent.Error(GlobalErrorType.GENERIC_ERROR))
                }
            }.launchIn(viewModelScope)
        } ?: action()
    }

    fun setRecipientAccount(selectedBankAccount: BankAccountItem) {
        selectedRecipientId = selectedBankAccount.transactionTitle
        this.recipientItem = selectedBankAccount.copy(
            number = selectedBankAccount.number.replace(IbanConstants.Countries.POLAND.code, "")
        )
        // Runs after recipientItem is assigned, so the trust check sees the new recipient.
        checkAccountStillTrusted()
    }

    fun selectRecipientById(recipientAccounts: List<BankAccountItem>, selectedIt: String) {
        // Throws NoSuchElementException when no item in the list has the given id.
        val selectedAccount = recipientAccounts.first { it.id == selectedIt }
        setRecipientAccount(selectedAccount)
    }

    fun updateTransferDetails(
        amount: BigDecimal,
        transferDate: Date,
        title: String,
        recipientSelected: Boolean,
        recipientName: String,
        recipientBankAccountItem: BankAccountItem?,
    ) {
        this.amount = amount
        this.transferDate = transferDate
        this.transferTitle = title
        // When a saved recipient was chosen, only its name is replaced, and a null recipientItem
        // stays null. Otherwise the passed item, which may be null, replaces the recipient.
        this.recipientItem = if (recipientSelected) {
            recipientItem?.copy(name = recipientName)
        } else {
            recipientBankAccountItem
        }
    }

    /**
     * A missing amount is shown as zero in the configured currency, and the title may be null
     * here.
     */
    fun buildAmountField(): SummaryDetailAmountItem =
        SummaryDetailAmountItem(
            title = stringLoader.getString(ResourceIds.amountLabel),
            amount = AmountModel(
                value = amount ?: BigDecimal.ZERO,
                currency = coreConfig.currencyModel
            ),
            concept = transferTitle
        )

    fun buildDateField(): SummaryDetailInfoItem {
        // Falls back to a localized placeholder text when no date has been set yet.
        val dateValue = transferDate?.let {
            timeManager.formatDate(
                date = it,
                datePattern = TimeManager.TimeFormat.DD_MM_YYYY
            )
        } ?: stringLoader.getString(ResourceIds.transferDateEmpty)
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.transferDateLabel),
            subTitle = dateValue
        )
    }

    /**
     * Produces, for example, "Name *1234 (balance)", using the description when it is present and
     * the name otherwise. It is empty when no VAT account was loaded.
     */
    fun buildVatAccountLabel(): String =
        vatAccount?.let { account ->
            val name = account.description ?: account.name
            "$name ${maskAccountNumber(account)} (${formatBalance(account)})"
        } ?: ""

    fun buildSourceAccountField(): SummaryDetailInfoItem =
        SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.sourceAccountLabel),
            subTitle = stringLoader.getString(ResourceIds.sourceAccountValue)
        )

    fun buildRecipientUiModel(): PelbeDexUiModel =
        PelbeDexUiModel(
            amount = amount ?: BigDecimal.ZERO,
            debitAccount = selectedBankAccount,
            creditAccountNumber = recipientItem?.number.orEmpty(),
            recipientId = recipientItem?.id.orEmpty(),
            recipientName = recipientItem?.name.orEmpty(),
            recipientAccountType = recipientItem?.accountType.orEmpty(),
            recipientTrusted = recipientItem?.let { it.isTrusted && !it.trustedExpired } ?: false,
            title = transferTitle.orEmpty(),
            transferDate = transferDate
        )

    val vatAccountName: String get() = vatAccount?.let { it.description ?: it.name }.orEmpty()

    fun clearRecipientId() {
        // Sets an empty string, while resetState sets this field to null.
        this.selectedRecipientId = ""
    }

    fun buildRecipientField(): SummaryDetailInfoItem =
        SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.recipientLabel),
            subTitle = recipientItem?.name.orEmpty(),
            description = bankAccountFormatter.formatNumber(recipientItem?.number.orEmpty())
        )

    /**
     * Only recipients already flagged as trusted are checked. A Failure result is ignored, which
     * leaves trustedExpired unchanged.
     */
    private fun checkAccountStillTrusted() {
        recipientItem?.let {
            if (it.isTrusted) {
                val payee = PayeeTrustModel(
                    accountNumber = it.number.replace(
                        IbanConstants.Countries.POLAND.code,
                        ""
                    ),
                    id = it.id
                )
                accountCheckTrustExpiredUseCase.safePrepare(payee).onEach { result ->
                    if (result is Result2.Success) {
                        // The flag is copied onto whatever recipientItem holds at the moment the
                        // result arrives.
                        recipientItem = recipientItem?.copy(trustedExpired = result.data)
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * ProceedEvent moves the flow forward once account selection has been handled. Error carries
     * the error type of a failed fetch.
     */
    sealed class UiEvent {
        data class Error(val errorType: GlobalErrorType) : UiEvent()
        object ProceedEvent : UiEvent()
    }
}
