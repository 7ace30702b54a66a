/*
 * Holds the state of a split payment flow that several screens share: the fetched source accounts,
 * the chosen account and its matched VAT account, payee details, amounts and titles. It also
 * builds the authorization request from that state. fetchInitData loads the accounts, then
 * checkForDefaultAccount picks a default account. setSelectedAccount resolves that account's VAT
 * account, either from the selectedAccounts cache or through getVatAccountUseCase, before it runs
 * the caller's action. Outcomes are reported as SplitSharedEvent values on one channel, exposed as
 * eventFlow. resetState clears everything for a new flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.enum_.TransferType
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchBankAccountsForSplitPaymentUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.GetVatAccountUseCase
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.SplitPaymentSelector
import com.calnono.one.presentation.extension.TypeFormat
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatConfig
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.sendmoney.models.PolishPayeeModel
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.sendmoney.models.VatAccountRequestData
import app.core.result.Result2
import injection.config.AppScope
import app.sendmoney.transfertype.TransferTypeItemModel

/**
 * Registered in the AppScope ViewModel multibinding. The class delegates SafeFlowUseCaseDelegate,
 * so every safePrepare call here goes through the injected delegate.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SplitPaymentSharedViewModel(
    private val fetchBankAccountsUseCase: FetchBankAccountsForSplitPaymentUseCase,
    private val getVatAccountUseCase: GetVatAccountUseCase,
    private val resolveDefaultBankAccountUseCase: SplitPaymentSelector,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val coreConfig: CurrencyFormatOptions,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    companion object

    /**
     * A Channel() with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel: Channel<SplitSharedEvent> = Channel()
    val eventFlow: Flow<SplitSharedEvent> = eventChannel.receiveAsFlow()

    /**
     * Null until fetchInitData succeeds or after resetState. An empty list makes
     * checkForDefaultAccount show ErrorDialog.
     */
    var bankAccounts: List<SplitPaymentBankAccountModel>? = null

    var payees: List<PolishPayeeModel>? = null

    /**
     * The source account. buildSplitPaymentRequest returns null while this is null.
     */
    @Suppress("VariableNaming")
    var selectedAccount: SplitPaymentBankAccountModel? = null

    /**
     * The VAT account returned for selectedAccount's taxAccountNumber, either from the cache or
     * from getVatAccountUseCase.
     */
    var matchedAccount: SplitPaymentBankAccountModel? = null

    var selectedPayee: PolishPayeeModel? = null
    var date: Date? = null
    var amount: BigDecimal? = null
    var vatAmount: BigDecimal? = null
    var invoiceTitle: String? = null
    var transferTitle: String? = null
    var nip: String? = null
    var payeeName: String? = null
    var iban: String? = null
    /**
     * Inverted into isPayerPaysCommission when the request is built.
     */
    var isPayerFeeExcluded: Boolean = false
    var ownTransferTypeItem: TransferTypeItemModel? = null

    /**
     * A cache of VAT accounts already fetched. Choosing another account with the same
     * taxAccountNumber reuses an entry instead of making a new request. Only resetState empties
     * it.
     */
    val selectedAccounts = mutableListOf<SplitPaymentBankAccountModel>()

    private suspend fun setSelectedAccount(
        account: SplitPaymentBankAccountModel,
        action: suspend () -> Unit,
    ) {
        // Set before the tax check, so an account without a tax number stays selected while
        // WarningDialog shows. In that case action never runs.
        selectedAccount = account
        if (account.taxAccountNumber == null) {
            eventChannel.send(SplitSharedEvent.WarningDialog)
            return
        }
        when {
            // Cache hit: the first cached VAT account with the same tax number becomes
            // matchedAccount, and action runs at once.
            selectedAccounts.isNotEmpty() && selectedAccounts.any { it.taxAccountNumber == account.taxAccountNumber } -> {
                matchedAccount = selectedAccounts.first { it.taxAccountNumber == account.taxAccountNumber }
                action()
            }

            selectedAccount?.taxAccountNumber != null -> {
                selectedAccount?.let { selectedAccount ->
                    val requestData = VatAccountRequestData(
                        (
                            selectedAccount.taxAccountNumber
                                ?: ""
                        ),
                        selectedAccount.systemId.toString(),
                    )
                    // The result is collected in viewModelScope, so this function returns before
                    // the VAT account arrives and action runs later. On success the account is
                    // cached and matched. On failure only a GlobalError event is sent. Dismissing
                    // the error sends Dismiss.
                    getVatAccountUseCase
                        .safePrepare(
                            input = requestData,
                            dismissAction = { retrySelectedAccount() },
                        ).onEach { result ->
                            if (result is Result2.Success) {
                                selectedAccounts.add(result.data)
                                matchedAccount = result.data
                                action()
                            }
                            if (result is Result2.Failure) {
                                eventChannel.send(SplitSharedEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                            }
                        }.launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * Sends only Dismiss and does not repeat the VAT request.
     */
    private fun retrySelectedAccount() {
        viewModelScope.launch {
            eventChannel.send(SplitSharedEvent.Dismiss)
        }
    }

    /**
     * Appends the segments in a fixed order: VAT, IDC, INV, TXT. A null VAT amount and null or
     * blank strings are skipped. For example, no VAT, nip "123", a blank invoice title and
     * transfer title "Rent" give "/IDC/123/TXT/Rent".
     */
    private fun buildTransferReference(
        vatAmount: BigDecimal?,
        nip: String?,
        invoiceTitle: String?,
        transferTitle: String?,
    ): String =
        buildString {
            vatAmount?.let {
                append("/VAT/${formatAmount(it, TypeFormat.DEFAULT)}")
            }
            nip?.takeIf { it.isNotBlank() }?.let {
                append("/IDC/$it")
            }
            invoiceTitle?.takeIf { it.isNotBlank() }?.let {
                append("/INV/$it")
            }
            transferTitle?.takeIf { it.isNotBlank() }?.let {
                append("/TXT/$it")
            }
        }

    private suspend fun checkForDefaultAccount() {
        // Only an empty list stops here. A null list still goes to select.
        if (bankAccounts?.isEmpty() == true) {
            eventChannel.send(SplitSharedEvent.ErrorDialog)
            return
        }

        val mainAccount = resolveDefaultBankAccountUseCase.select(bankAccounts)
        if (mainAccount != null) {
            // Navigate is sent only after the VAT account is matched. If the default account has
            // no tax number, WarningDialog is sent instead and there is no navigation.
            setSelectedAccount(mainAccount) {
                eventChannel.send(SplitSharedEvent.Navigate)
            }
        } else {
            eventChannel.send(SplitSharedEvent.Navigate)
        }
    }

    /**
     * Leaves bankAccounts, the VAT cache, payees and isPayerFeeExcluded unchanged, so the fetched
     * data survives a cleared form.
     */
    private fun clearSelection() {
        selectedAccount = null
        matchedAccount = null
        vatAmount = null
        invoiceTitle = null
        transferTitle = null
        payeeName = null
        iban = null
        date = null
        amount = null
        nip = null
        selectedPayee = null
        ownTransferTypeItem = null
    }

    fun resetState() {
        bankAccounts = null
        selectedAccounts.clear()
        date = null
        clearSelection()
    }

    private fun retryFetchInitData() {
        viewModelScope.launch {
            eventChannel.send(SplitSharedEvent.Dismiss)
        }
    }

    fun fetchInitData() {
        fetchBankAccountsUseCase
            .safePrepare(input = Unit, dismissAction = { retryFetchInitData() })
            .onEach { result ->
                if (result is Result2.Success) {
                    // Drops any earlier selection before the new list is stored and the default is
                    // chosen again.
                    selectedAccount = null
                    bankAccounts = result.data
                    checkForDefaultAccount()
                }
                if (result is Result2.Failure) {
                    eventChannel.send(SplitSharedEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Reads the current field values at call time, so the fields must be filled in before this is
     * called.
     */
    fun buildSplitPaymentRequest(): SplitMobileAuthorizationDataModel? =
        selectedAccount?.let {
            val payee = payeeName ?: ""
            // Removes all whitespace, for example "12 3456 78" becomes "12345678".
            val iban = iban.orEmpty().filterNot { it.isWhitespace() }
            val commissionAmount =
                AmountModel(
                    value = BigDecimal.valueOf(0),
                    currency = coreConfig.currency,
                )
            // A trusted selected payee gives 91. No payee or an untrusted payee gives 90.
            val beneficiaryType = if (selectedPayee?.trusted == true) 91 else 90
            // Falls back to 0 when there is no payee or the id is not numeric, for example "abc"
            // becomes 0.
            val beneficiarySystemId =
                selectedPayee
                    ?.payeeModel
                    ?.id
                    ?.toIntOrNull()
                    ?: 0
            // The destination is built from the form fields with id "0" and a zero commission in
            // the configured currency.
            val payeeAccount =
                SplitPaymentBankAccountModel(
                    id = "0",
                    beneficiaryDescription = payee,
                    accountDestination = iban,
                    commission = commissionAmount,
                    operatorMatchesTaxOne = false,
                    beneficiaryType = beneficiaryType,
                    beneficiarySystemId = beneficiarySystemId,
                    0,
                    "",
                    "",
                    "",
                )
            val transferReference =
                buildTransferReference(
                    vatAmount = vatAmount,
                    nip = nip,
                    invoiceTitle = invoiceTitle,
                    transferTitle = transferTitle,
                )
            // Both amounts come from amount, or 0 when it is null. The transfer type falls back to
            // Internal.
            SplitMobileAuthorizationDataModel(
                operationAmount = currentAmountModel(),
                originCurrencyAmount = currentAmountModel(),
                accountOrigin = it,
                accountDestination = payeeAccount,
                comment = transferReference,
                melmeRenDate = date,
                authConcept = "",
                transferType = ownTransferTypeItem?.type ?: TransferType.Internal,
                isPayerPaysCommission = !isPayerFeeExcluded,
                isBiomiaCompliant = false,
            )
        }

    private fun formatAmount(
        amount: BigDecimal,
        typeFormat: TypeFormat,
    ): CharSequence {
        // Fresh symbols take their separators from CurrencyFormatConfig. Grouping is switched off,
        // so no grouping separator appears even if the TypeFormat pattern has one.
        val dfs = DecimalFormatSymbols()
        return DecimalFormat(typeFormat.format).apply {
            dfs.decimalSeparator = CurrencyFormatConfig.decimalSeparator.value
            dfs.groupingSeparator = CurrencyFormatConfig.numberSeparator.value
            decimalFormatSymbols = dfs
            isGroupingUsed = false
        }.run {
            format(amount)
        }
    }

    private fun currentAmountModel(): AmountModel {
        val value = amount ?: BigDecimal(0)
        return AmountModel(value, coreConfig.currency)
    }

    /**
     * Does nothing, and never calls action, when accounts are not loaded or no account has the
     * given id.
     */
    suspend fun selectAccountById(bankAccountId: String, action: suspend () -> Unit) {
        bankAccounts?.let { accounts ->
            accounts.firstOrNull { it.id == bankAccountId }?.let { selectedAccount ->
                setSelectedAccount(selectedAccount, action)
            }
        }
    }

    fun selectPayee(payeeModel: PolishPayeeModel?) {
        // A null payee is ignored and the earlier payee fields stay as they were.
        payeeModel?.let {
            this.selectedPayee = payeeModel
            this.payeeName = payeeModel.payeeModel.beneficiaryName
            // Drops the first two characters of the payee account, for example "XX1234" becomes
            // "1234".
            this.iban = payeeModel.payeeModel.accountDestination.substring(2)
            this.transferTitle = payeeModel.transactionTitle
            this.nip = payeeModel.nip
        }
    }

    fun ensureInternalTransfer(internalTransferLabel: String) {
        // Creates the item only when none is set, so a type chosen earlier is kept. clearSelection
        // sets it back to null.
        if (ownTransferTypeItem == null) {
            ownTransferTypeItem =
                TransferTypeItemModel(
                    typeName = internalTransferLabel,
                    icon = "",
                    order = "0",
                    isEnabled = false,
                    isShowingNewTag = false,
                    type = TransferType.Internal,
                )
        }
    }
}
