/*
 * Exposes an on/off flag; the app-scoped binding always reports disabled because isEnabled is
 * fixed to false.
 */
package ui.state

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface FeatureToggle {
    val isEnabled: Boolean

    @AppScope
    @ContributesBinding(AppScope::class)
    class FeatureToggleImpl : FeatureToggle {
        override val isEnabled: Boolean = false
    }
}
