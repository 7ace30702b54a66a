/*
 * Declares the single-method contract that maps an AccountTransactionFilterModel to a
 * FilterBuilderState.
 */
package com.calnono.one.accounts.ui.feature.filter

import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel

interface AccountTransactionsFilterResolver {
    fun resolve(input: AccountTransactionFilterModel): FilterBuilderState
}
