/*
 * Holds the state of a tax transfer form. reloadInitialFormData() wipes every field, then fetches
 * the customer type, accounts, payers and renbeNia list, and picks a starting account. It reports
 * progress as events on a channel that the UI collects through events: Continue after data is
 * applied, Error on a failed fetch, and FormLoaded from the dismiss action given to safePrepare.
 * Callers then assign payer, amount, dates and the other selections directly, and
 * buildTransferModel() and buildAmountSummary() assemble them into the models later steps read.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchInitialSelveRiaFormDataUseCase
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import selveria.SelveRiaBalanceModel
import selveria.SelveRiaBankAccountModel
import selveria.SelveRiaInitialFormDataModel
import selveria.period.TaxPeriodModel
import injection.config.AppScope
import java.util.Date
import javax.inject.Inject

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class SelveRiaViewModel @Inject constructor(
    private val fetchInitialFormDataUseCase: FetchInitialSelveRiaFormDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate{

    /**
     * Read-only view of _noDefaultAccount. After a load it is true only when no account could be
     * preselected, and clearState() sets it back to false.
     */
    val noDefaultAccount get() = _noDefaultAccount
    private var _noDefaultAccount: Boolean = false
    var customerType: SelveRiaCustomerTypeModel? = null
        private set

    var bankAccounts: List<SelveRiaBankAccountModel>? = null
        private set

    var renbeNia: List<CylaRelModel>? = null
        private set

    var taxPayers: List<TaxPayerModel>? = null
        private set
    var selectedBankAccount: SelveRiaBankAccountModel? = null
        private set
    var selectedTaxPayer: TaxPayerModel? = null
    var payerIdSource: TaxPayerIdSource? = null
    var cylaRel: CylaRelModel? = null
    var taxFormsDictionary: TaxFormsDictionaryModel? = null
    var transferDate: Date? = null
    var obligationIdentifier: String? = null
    var taxPeriod: TaxPeriodModel? = null
    var amount: AmountModel? = null
    var vatBankAccount: SplitPaymentBankAccountModel? = null

    /**
     * Uses the default rendezvous capacity, so each send suspends until a collector of events
     * receives it. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<UiEvent>()

    val events = eventChannel.receiveAsFlow()

    private suspend fun applyInitialFormData(initialFormData: SelveRiaInitialFormDataModel) {
        customerType = initialFormData.customerType
        bankAccounts = initialFormData.bankAccounts
        taxPayers = initialFormData.definedPayers
        renbeNia = initialFormData.renbeNia

        // A single account is selected directly, otherwise the one marked as default
        val defaultAccount = bankAccounts?.singleOrNull()
            ?: bankAccounts?.firstOrNull { bankAccount -> bankAccount.isDefault }

        // With two accounts where only the second is default, the second is selected. A single
        // non-default account is still selected. An empty or null list, or several accounts with
        // no default, leave null and set _noDefaultAccount.
        selectedBankAccount = defaultAccount
        _noDefaultAccount = defaultAccount == null
        // Continue is sent only after every field above is assigned, so a collector reacting to it
        // sees the loaded data.
        eventChannel.send(UiEvent.Continue)
    }

    /**
     * Launches in viewModelScope, so the dismiss callback returns at once while the suspending
     * send waits for a collector. The event is not delivered if the scope is already cancelled.
     */
    private fun sendFormLoaded(model: SelveRiaViewModel) {
        model.viewModelScope.launch { model.eventChannel.send(UiEvent.FormLoaded) }
    }

    /**
     * Resets loaded data and the user's selections alike, so a reload starts from an empty form.
     */
    private fun clearState() {
        _noDefaultAccount = false
        customerType = null
        bankAccounts = null
        renbeNia = null
        taxPayers = null
        selectedBankAccount = null
        selectedTaxPayer = null
        payerIdSource = null
        cylaRel = null
        taxFormsDictionary = null
        amount = null
        transferDate = null
        obligationIdentifier = null
        taxPeriod = null
        vatBankAccount = null
    }

    /**
     * Collects the delegate's safePrepare flow in viewModelScope. A Success with non-null data is
     * applied and a Failure sends a generic error event. Any other result, or null data, sends
     * nothing.
     */
    private fun fetchInitialFormData() {
        fetchInitialFormDataUseCase.safePrepare(
            Unit,
            dismissAction = { sendFormLoaded(this@SelveRiaViewModel) }
        ).onEach {  result ->
            (result as? Result.Success)?.data?.let { applyInitialFormData(it) }
            (result as? Result.Failure)?.let {
                eventChannel.send(UiEvent.Error(GlobalErrorType.GENERIC_ERROR))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * clearState() runs first so stale selections are gone before new data arrives. Each call
     * starts a new collection in viewModelScope.
     */
    fun reloadInitialFormData() {
        clearState()
        fetchInitialFormData()
    }

    /**
     * Throws IllegalArgumentException if amount or the selected account's availableFunds is null.
     * The VAT account's funds are optional and stay null when no VAT account is set.
     */
    fun buildAmountSummary(): SelveRiaBalanceModel {
        val requiredAmount = requireNotNull(amount)
        val bankAccountAvailableFunds = requireNotNull(selectedBankAccount?.availableFunds)
        val vatBankAccountAvailableFunds = vatBankAccount?.availableFunds
        return SelveRiaBalanceModel(
            requiredAmount,
            bankAccountAvailableFunds,
            vatBankAccountAvailableFunds
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException when selectedBankAccount, selectedTaxPayer,
     * payerIdSource, cylaRel, taxFormsDictionary or amount is missing. The exception is caught
     * here, so callers get null instead of a crash.
     */
    fun buildTransferModel(): SelveRiaModel? {
        return try {
            SelveRiaModel(
                requireNotNull(selectedBankAccount),
                vatBankAccount,
                requireNotNull(selectedTaxPayer),
                requireNotNull(payerIdSource),
                requireNotNull(cylaRel),
                requireNotNull(taxFormsDictionary),
                transferDate,
                requireNotNull(amount),
                obligationIdentifier,
                taxPeriod
            )
        } catch (exception: IllegalArgumentException) {
            null
        }
    }

    fun selectBankAccount(bankAccountId: String) {
        // Throws NoSuchElementException when no loaded account has the given id. If bankAccounts
        // is still null, the selection becomes null.
        selectedBankAccount = bankAccounts?.first { bankAccount -> bankAccount.id == bankAccountId }
    }

    sealed interface UiEvent {
        object FormLoaded: UiEvent
        data class Error(val errorType: GlobalErrorType): UiEvent
        object Continue: UiEvent
    }

    companion object
}
