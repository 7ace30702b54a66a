/*
 * Checks which split-payment account the selector preselects: the default one among several, the
 * only one when there is just one, and null when several exist and none is default.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SplitAccountSelectorTest {

    /**
     * Uses the id as both id and name; only the default flag varies between cases.
     */
    private fun account(id: String, isDefault: Boolean) =
        SplitPaymentBankAccountModel(id, id, "PL61", AmountModel(), isDefault, 0, null, 0, null, null, null)

    @Test
    fun `the default account is preselected among several and a lone account always`() {
        val selector = SplitAccountSelector()
        assertEquals("b", selector.select(listOf(account("a", false), account("b", true)))?.id)
        assertEquals("a", selector.select(listOf(account("a", false)))?.id)
        assertNull(selector.select(listOf(account("a", false), account("b", false))))
    }
}
