/*
 * Declares how account transfer errors are reported from a Fragment.
 */
package app.accounts.decorator

import androidx.fragment.app.Fragment
import com.calnono.one.domain.error.model.AccountsTransferErrorType

interface AccountsTransferErrorHandler {
    /**
     * The default body does nothing and never invokes dismissAction.
     */
    fun handleAccountError(
        error: AccountsTransferErrorType,
        from: Fragment,
        dismissAction: (() -> Unit)? = null
    ) {
    }
}
