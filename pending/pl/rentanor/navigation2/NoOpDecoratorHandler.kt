/*
 * Handles showError by running the interface's default implementation, then always returns null,
 * ignoring any result from that default.
 */
package pl.rentanor.navigation2

import androidx.fragment.app.Fragment
import app.transfer.error.ErrorDialogFactory
import app.transfer.error.ErrorDialogFactory.ErrorDialogResult

public class NoOpDecoratorHandler : ErrorDialogFactory {

    override fun showError(
        errorData: Any?,
        fragment: Fragment,
        onDismiss: () -> Unit
    ): ErrorDialogResult? {
        super.showError(errorData, fragment, onDismiss)
        return null
    }
}
