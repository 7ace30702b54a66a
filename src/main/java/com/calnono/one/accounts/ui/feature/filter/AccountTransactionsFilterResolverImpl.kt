/*
 * Implements the resolver by ignoring its input and returning FilterBuilderState.Empty, so every
 * filter model resolves to the same empty state. The narrower return type still satisfies the
 * interface, and the injected constructor takes no arguments.
 */
package com.calnono.one.accounts.ui.feature.filter

import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil binds this class as the AccountTransactionsFilterResolver for injection.config.AppScope.
 */
@ContributesBinding(injection.config.AppScope::class)
class AccountTransactionsFilterResolverImpl @Inject constructor(
) : AccountTransactionsFilterResolver {
    override fun resolve(input: AccountTransactionFilterModel): FilterBuilderState.Empty {
        return FilterBuilderState.Empty
    }

}
