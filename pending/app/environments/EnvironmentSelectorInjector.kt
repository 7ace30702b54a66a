/*
 * Anvil merges this interface into the AppScope component, whose inject fills the injected members
 * of an EnvironmentSelectorDialogFragment.
 */
package app.environments

import injection.config.AppScope
import com.calnono.one.environments.ui.feature.EnvironmentSelectorDialogFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
    scope = AppScope::class
)
interface EnvironmentSelectorInjector {

    fun inject(fragment: EnvironmentSelectorDialogFragment)
}
