/*
 * Holds the state of a multi-step transfer flow that several screens share: the fetched source
 * accounts, the chosen source and recipient accounts, and the amount, date, title and flags. init
 * clears the state and collects the account fetch use case, then reports the result through
 * eventFlow as Success or Error. Choosing a recipient strips Poland's country code from its number
 * and, for trusted recipients, starts an asynchronous check whose result is written back as
 * trustedExpired. The summary builders read this state to build summary rows and the final
 * transfer model, so they reflect whatever the setters last stored.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen

import app.accounts2.BankAccountItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.usecase.AccountCheckTrustExpiredUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.FetchZusBankAccountsUseCase
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import app.datetime.formatDate
import injection.config.AppScope
import phone.format.PhoneNumberFormatter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.transfers2.PayeeTrustModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.core.result.Result2
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import zus.transfer.IxteFenUiModel
import java.math.BigDecimal
import java.util.Date

/**
 * Contributes this class to the AppScope ViewModel multibinding, so it is built through the
 * injected factory rather than directly.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class IxteFenSharedViewModel(
    private val fetchZusBankAccountsUseCase: FetchZusBankAccountsUseCase,
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyFormatOptions,
    private val bankAccountFormatter: PhoneNumberFormatter,
    private val accountCheckTrustExpiredUseCase: AccountCheckTrustExpiredUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * A default Channel is rendezvous, so send suspends until eventFlow is collected, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Stays null until a fetch succeeds, and again after every init.
     */
    private var accounts: List<TransferBankAccountModel>? = null
    private var selectedAccount: TransferBankAccountModel? = null
    private var recipientAccount: BankAccountItem? = null
    private var amount: BigDecimal? = null
    private var recipientId: String? = null
    private var transferDate: Date? = null
    private var title: String? = null
    private var accountChecked = false
    /**
     * Set only when more than one account or none was fetched and none is marked default, so the
     * UI must ask for a source account.
     */
    private var noSelectedAccount = false

    /**
     * Every call clears earlier state and launches a new collection in viewModelScope, so a
     * re-entered flow starts empty.
     */
    fun init() {
        resetState()

        fetchZusBankAccountsUseCase.safePrepare(Unit)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        val fetched = result.data
                        accounts = fetched
                        // A single account is picked automatically; an empty list goes to the else
                        // branch and ends with no selection and noSelectedAccount true.
                        if (fetched.size == 1) {
                            selectedAccount = fetched.firstOrNull()
                            noSelectedAccount = false
                            eventChannel.send(ViewEvent.Success)
                        } else {
                            selectTrustedAccount(fetched)
                        }
                    }
                    is Result2.Failure -> {
                        // On failure accounts stays null because resetState already cleared it.
                        eventChannel.send(ViewEvent.Error(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Takes the first account flagged isDefault; for example, with three accounts where only the
     * second is default, the second is selected. Success is still sent when none is default.
     */
    private suspend fun selectTrustedAccount(bankAccounts: List<TransferBankAccountModel>) {
        val trustedAccount = bankAccounts.firstOrNull { it.isDefault }
        selectedAccount = trustedAccount
        // Without a default account the user has to pick the source account
        if (trustedAccount == null) {
            noSelectedAccount = true
        }
        eventChannel.send(ViewEvent.Success)
    }

    fun selectAccountById(accountId: String) {
        // accountId must match a fetched account, or first throws; if accounts is still null,
        // selectedAccount becomes null.
        selectedAccount = accounts?.first { it.id == accountId }
    }

    fun selectRecipientAccount(selectedBankAccount: BankAccountItem) {
        // The recipient id stored here comes from the item's transactionTitle field.
        recipientId = selectedBankAccount.transactionTitle
        // replace removes every occurrence of the country code in the number, not only a leading
        // one.
        val sanitizedBankAccount = selectedBankAccount.copy(
            number = selectedBankAccount.number.replace(IbanConstants.Countries.POLAND.code, "")
        )
        recipientAccount = sanitizedBankAccount
        // Runs after the assignment because the check reads recipientAccount.
        checkAccountStillTrusted()
    }

    fun selectRecipientByIdentifier(recipientAccounts: List<BankAccountItem>, selectedIt: String) {
        // Throws if no item has the given id.
        val bankAccountSelected = recipientAccounts.first { it.id == selectedIt }
        selectRecipientAccount(bankAccountSelected)
    }

    fun setAccountChecked(checked: Boolean) {
        accountChecked = checked
    }

    /**
     * Only trusted recipients are checked. A failed result is ignored, so trustedExpired keeps its
     * earlier value.
     */
    private fun checkAccountStillTrusted() {
        recipientAccount?.let { accountToCheck ->
            if (accountToCheck.isTrusted) {
                // The code is stripped again because setRecipientAccount can store a number that
                // still contains it.
                val accountNumber = accountToCheck.number.replace(IbanConstants.Countries.POLAND.code, "")
                val payeeTrustModel = PayeeTrustModel(
                    accountNumber = accountNumber,
                    id = accountToCheck.id
                )

                accountCheckTrustExpiredUseCase.safePrepare(payeeTrustModel)
                    .onEach { accountExpiredResult ->
                        if (accountExpiredResult is Result2.Success) {
                            val isTrustedExpired = accountExpiredResult.data
                            // The flag is copied onto whatever recipientAccount holds when the
                            // result arrives, not onto the captured accountToCheck.
                            setRecipientAccount(getRecipientAccount()?.copy(trustedExpired = isTrustedExpired))
                        }
                    }.launchIn(viewModelScope)
            }
        }
    }

    fun setRecipientAccount(account: BankAccountItem?) {
        recipientAccount = account
    }

    fun updateTransferDetails(
        amount: BigDecimal,
        transferDate: Date,
        title: String,
        recipientSelected: Boolean,
        recipientName: String,
        recipientBankAccountItem: BankAccountItem
    ) {
        this.amount = amount
        this.transferDate = transferDate
        this.title = title
        // With recipientSelected, the earlier account is kept and only its name is replaced, and a
        // null account stays null. Otherwise the given item is stored as is, without stripping the
        // code or checking trust.
        recipientAccount = if (recipientSelected) {
            recipientAccount?.copy(name = recipientName)
        } else {
            recipientBankAccountItem
        }
    }

    fun setRecipientId(recipientId: String?) {
        this.recipientId = recipientId
    }

    fun clearRecipientId() {
        // Uses an empty string, not null, so a cleared id differs from one that was never set.
        recipientId = ""
    }

    fun getAmount() = amount
    fun getAccounts() = accounts
    fun getAccountChecked() = accountChecked
    fun getSelectedAccount() = selectedAccount
    fun getRecipientAccount() = recipientAccount
    fun getNoSelectedAccount() = noSelectedAccount
    fun getRecipientId() = recipientId

    private fun buildAmountItem(): SummaryDetailAmountItem {
        // A missing amount is shown as zero in the configured currency.
        val formattedAmount = AmountModel(amount ?: BigDecimal.ZERO, coreConfig.currencyModel)
        return SummaryDetailAmountItem(
            title = stringLoader.getString(ResourceIds2.amountLabel),
            amount = formattedAmount,
            concept = title
        )
    }

    private fun buildAccessibleRecipientItem(): SummaryDetailInfoItem {
        // The accessible variant also shows the source account, but inserts zero-width spaces into
        // its name.
        val name = selectedAccount?.name.orEmpty().insertZeroWidthSpaces()
        val account = bankAccountFormatter.formatNumber(selectedAccount?.number.orEmpty())
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds2.sourceAccountLabel),
            subTitle = name,
            description = account
        )
    }

    /**
     * The date is formatted as DD_MM_YYYY, or shows a fallback string when no date was stored.
     */
    private fun buildDateItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds2.transferDateLabel),
            subTitle = transferDate?.let { timeManager.formatDate(it, TimeManager.TimeFormat.DD_MM_YYYY) }
                ?: stringLoader.getString(ResourceIds2.transferDateFallback)
        )
    }

    private fun buildAccountItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds2.recipientAccountLabel),
            subTitle = recipientAccount?.name,
            description = bankAccountFormatter.formatNumber(recipientAccount?.number.orEmpty())
        )
    }

    /**
     * Despite its name, this builds the source account row from selectedAccount under
     * sourceAccountLabel.
     */
    private fun buildRecipientItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds2.sourceAccountLabel),
            subTitle = selectedAccount?.name.orEmpty(),
            description = bankAccountFormatter.formatNumber(selectedAccount?.number.orEmpty())
        )
    }

    private fun buildFooterItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds2.footerLabel),
            subTitle = stringLoader.getString(ResourceIds2.footerText)
        )
    }

    /**
     * Rows come in this order: amount, source account, recipient account, footer, then date.
     */
    fun buildSummaryItems(isAccessibilityMode: Boolean): List<SummaryDetailItem> {
        val recipientItem = if (isAccessibilityMode) {
            buildAccessibleRecipientItem()
        } else {
            buildRecipientItem()
        }
        return listOf(
            buildAmountItem(),
            recipientItem,
            buildAccountItem(),
            buildFooterItem(),
            buildDateItem()
        )
    }

    /**
     * Clears all nine state fields, so values from an earlier flow cannot leak into a new one.
     */
    private fun resetState() {
        accounts = null
        selectedAccount = null
        recipientAccount = null
        recipientId = null
        amount = null
        transferDate = null
        title = null
        accountChecked = false
        noSelectedAccount = false
    }

    /**
     * Missing values default to zero or empty strings. debitAccount and transferDate may still be
     * null.
     */
    fun buildTransferSummary(): IxteFenUiModel {
        return IxteFenUiModel(
            amount = amount ?: BigDecimal.ZERO,
            debitAccount = selectedAccount,
            creditAccountNumber = recipientAccount?.number.orEmpty(),
            recipientId = recipientAccount?.id.orEmpty(),
            recipientName = recipientAccount?.name.orEmpty(),
            recipientAccountType = recipientAccount?.accountType.orEmpty(),
            recipientTrusted = recipientAccount?.let { account ->
                account.isTrusted && !account.trustedExpired
            } ?: false,
            title = title.orEmpty(),
            transferDate = transferDate
        )
    }

    /**
     * init sends Success after each successful fetch, and sends Error only with GENERIC_ERROR when
     * the fetch fails.
     */
    sealed class ViewEvent {
        object Success : ViewEvent()
        data class Error(val errorType: GlobalErrorType) : ViewEvent()
    }

    companion object
}
