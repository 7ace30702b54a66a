/*
 * Checks how EvtaRelSummaryViewModel turns a transaction into its summary state, without
 * Robolectric or coroutine setup. A regular purchase must keep its trusted entity and its amount.
 * A recurring auto-payment wrapping the same regular data must become a recurring type that is no
 * invitation.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

import blik2.RecurringBilling
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary.EvtaRelSummaryViewState.TransactionType
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class EvtaRelSummaryViewModelTest {

    /**
     * Builds a regular transaction of the given type with a SHOP trusted entity and an amount of
     * 12.50.
     */
    private fun regular(type: BlikTransactionTypeModel) = BlikRegularTransactionModel(
        id = 1L, amount = BigDecimal("12.50"), title = "Shop", type = type, location = "Warsaw",
        acquirerId = null, merchantId = null, goods = "", date = Date(0), time = Date(0),
        authType = "", authLabel = "", alias = "", aliasLabel = "",
        trustedEntity = BlikTransactionModel.TrustedEntity.SHOP, merchantShortName = "Shop"
    )

    @Test
    fun regularTransaction_keepsItsTrustedEntity() {
        val viewModel = EvtaRelSummaryViewModel()

        viewModel.setTransactionData(regular(BlikTransactionTypeModel.PURCHASES), false, BlikCustomerCategoryModel.INDIVIDUAL)

        val state = viewModel.state.value!!
        assertEquals(TransactionType.Regular(BlikTransactionModel.TrustedEntity.SHOP), state.transactionType)
        // BigDecimal equality includes scale, so the amount must stay 12.50 with two decimals;
        // 12.5 would fail.
        assertEquals(BigDecimal("12.50"), state.transactionAmount)
    }

    @Test
    fun recurringAutoPayment_isNoInvitation() {
        val viewModel = EvtaRelSummaryViewModel()
        // Wraps the regular data, typed AUTO_PAYMENT, with a monthly billing whose last flag is
        // true.
        val recurring = BlikRecurringTransactionModel(
            regular(BlikTransactionTypeModel.AUTO_PAYMENT), "Seller", "icon",
            RecurringBilling.Monthly(null, null, null, true)
        )

        // Passed with true and COMPANY, unlike the regular case.
        viewModel.setTransactionData(recurring, true, BlikCustomerCategoryModel.COMPANY)

        assertEquals(TransactionType.Recurring(isInvitation = false), viewModel.state.value!!.transactionType)
    }
}
