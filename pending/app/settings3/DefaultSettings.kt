/*
 * Supplies fixed settings, five retries and disabled, and is bound through Anvil as the app-scoped
 * Settings in place of Settings.Base.
 */
package app.settings3

import injection.config.AppScope
import app.settings.Settings
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [Settings.Base::class])
class DefaultSettings : Settings {
    override val retryCount: Int
        get() = 5
    override val isEnabled: Boolean
        get() = false
}
