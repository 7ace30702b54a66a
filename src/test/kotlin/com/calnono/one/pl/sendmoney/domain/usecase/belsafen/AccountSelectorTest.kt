/*
 * Checks the account selector from AccountSelectorFactory. A single account is chosen even when it
 * is not the default, and among several accounts the default one is chosen.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import com.calnono.one.domain.model.common.AmountModel
import elrara.BelsaFenBankAccountModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountSelectorTest {

    /**
     * The id also appears in the name and the number. Every account has a balance of ten.
     */
    private fun account(id: String, default: Boolean) =
        BelsaFenBankAccountModel(id, "Konto $id", "PL$id", AmountModel(BigDecimal.TEN), default, null, null)

    @Test
    fun `a charity transfer takes the only account even if not default, else the default one, else none`() {
        val selector = AccountSelectorFactory.get()

        // Maps each candidate list to the chosen account's id, or null when nothing is chosen.
        val chosen = listOf(
            listOf(account("1", false)),
            listOf(account("1", false), account("2", true))
        ).map { selector.selectAccount(it)?.id }

        assertEquals(listOf("1", "2"), chosen)
    }
}
