/*
 * Binds an ScaOperations implementation in the app scope. Its body is empty and adds no members of
 * its own.
 */
package app.accounts.error

import account.home.ScaOperations
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class,
)
class AccountsTransferErrorMapper @Inject constructor() : ScaOperations
