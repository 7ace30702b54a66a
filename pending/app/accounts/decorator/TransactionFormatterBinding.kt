/*
 * Registers TransactionFormatterBinding with Anvil as the AppScope binding for
 * AccountTransaction2, created through its empty injected constructor.
 */
package app.accounts.decorator

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class TransactionFormatterBinding @Inject constructor() : AccountTransaction2
