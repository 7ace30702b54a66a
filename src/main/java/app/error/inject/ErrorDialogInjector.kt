/*
 * Anvil adds this interface to the AppScope component so that component can inject the members of
 * ErrorDialogFragment.
 */
package app.error.inject

import com.calnono.one.error.ui.feature.dialog.view.ErrorDialogFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
interface ErrorDialogInjector {

    fun inject(dialogFragment: ErrorDialogFragment)

}
