/*
 * Checks isActive on the transaction filter model: all defaults are inactive, and setting only the
 * type filter to PAY_CHECKS makes the whole model active.
 */
package com.calnono.one.accounts.domain.model.filter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountTransactionFilterModelTest {

    @Test
    fun `a default model filters nothing`() {
        assertFalse(AccountTransactionFilterModel().isActive())
    }

    @Test
    fun `one active filter makes the whole model active`() {
        val byType = AccountTransactionFilterModel(
            accountTransactionTypeFilter = AccountTransactionTypeFilter(AccountTransactionTypeFilter.Type.PAY_CHECKS)
        )

        assertTrue(byType.isActive())
        // A default type filter on its own is inactive, so the model's activity above comes from
        // the PAY_CHECKS type.
        assertFalse(AccountTransactionTypeFilter().isActive())
    }
}
