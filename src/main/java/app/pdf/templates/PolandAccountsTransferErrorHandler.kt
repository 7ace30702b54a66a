package app.pdf.templates

import com.squareup.anvil.annotations.ContributesBinding
import app.accounts.decorator.AccountsTransferErrorHandler
import injection.config.AppScope
/**
 * Handles account transfer errors for the Poland region.
 *
 * This [AccountsTransferErrorHandler] keeps the interface's default error handling.
 */
@ContributesBinding(scope = AppScope::class)
class PolandAccountsTransferErrorHandler : AccountsTransferErrorHandler
