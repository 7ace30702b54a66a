/*
 * Binds this class through Anvil as the app-scoped BankIdentifierProvider, built by a no-argument
 * injected constructor.
 */
package app.sendmoney.mapping

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(scope = AppScope::class)
class BankIdentifierProviderImpl @Inject constructor() : BankIdentifierProvider
