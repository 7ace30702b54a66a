/*
 * Checks the split payment balance validation for a payment of 100. For a company, three pairs of
 * main and VAT balances lead to InvalidState, VatAccountBalanceBelowRequired(70) and BlockedState.
 * An individual payer, or a payer without a VAT balance, always gets ValidState.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.sendmoney.domain.model.selveria.SelveRiaCustomerTypeModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import selveria.SelveRiaBalanceModel
import selveria.SelveRiaValidationState

class ValidateSelveRiaSplitPaymentBalanceUseCaseTest {

    private val useCase = ValidateSelveRiaSplitPaymentBalanceUseCase(UnconfinedIoDispatchers)

    private fun pln(value: String) = AmountModel(BigDecimal(value))

    /**
     * The customer defaults to COMPANY. A null vat builds a balance with no VAT amount.
     */
    private fun validate(
        account: String,
        vat: String?,
        customer: SelveRiaCustomerTypeModel? = SelveRiaCustomerTypeModel.COMPANY
    ) = runBlocking {
        useCase.prepare(
            ValidateSelveRiaSplitPaymentBalanceUseCase.Input(
                customer,
                SelveRiaBalanceModel(pln("100"), pln(account), vat?.let { pln(it) })
            )
        ).single()
    }

    @Test
    fun theVatAccountMustCoverWhatTheMainAccountCannot() {
        // With 60 on the main account and 30 on the VAT account, the state is InvalidState.
        assertEquals(SelveRiaValidationState.InvalidState, validate(account = "60", vat = "30"))
        assertEquals(
            SelveRiaValidationState.VatAccountBalanceBelowRequired(pln("70")),
            validate(account = "80", vat = "30")
        )
        // A zero main balance gives BlockedState, even when the VAT balance equals the payment.
        assertEquals(SelveRiaValidationState.BlockedState, validate(account = "0", vat = "100"))
    }

    @Test
    fun individualsAndPayersWithoutAVatAccountAreNotChecked() {
        // Zero balances pass for an individual.
        assertEquals(SelveRiaValidationState.ValidState, validate(account = "0", vat = "0", customer = SelveRiaCustomerTypeModel.INDIVIDUAL))
        // The company case passes too, because there is no VAT balance.
        assertEquals(SelveRiaValidationState.ValidState, validate(account = "0", vat = null))
    }
}
