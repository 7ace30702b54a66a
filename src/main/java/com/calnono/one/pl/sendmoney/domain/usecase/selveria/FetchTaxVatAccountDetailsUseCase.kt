/*
 * Looks up split-payment bank account details in TaxPort for an account number and system id. It
 * emits the single Result each time the flow is collected.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import app.core.result.Result2 as Result
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.port.TaxPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import selveria.SelveRiaFailureState

class FetchTaxVatAccountDetailsUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<FetchTaxVatAccountDetailsUseCase.AccountDetailsInput, Result<SplitPaymentBankAccountModel, SelveRiaFailureState>>(dispatcherProvider) {

    override fun prepareFlow(input: AccountDetailsInput) = flow {
        // Both input fields are passed through as given. Any failure comes back as a
        // SelveRiaFailureState inside the Result.
        val result = selveRiaRepository.loadBankAccount(input.accountNumber, input.systemId)
        emit(result)
    }

    /**
     * The string form is labelled "Input" rather than the class name, while both field values are
     * still shown.
     */
    data class AccountDetailsInput(val accountNumber: String, val systemId: String) {
        override fun toString(): String = "Input(accountNumber=$accountNumber, systemId=$systemId)"
    }
}
