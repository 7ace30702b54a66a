/*
 * Defines a resettable on/off switch. DefaultToggle is bound in AppScope through Anvil, starts
 * disabled, and its reset leaves that state unchanged.
 */
package app.toggle

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface Toggleable {
    fun reset()

    fun isEnabled(): Boolean

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultToggle : Toggleable {
        private var enabled = false

        override fun reset() {
        }

        override fun isEnabled(): Boolean {
            return enabled
        }
    }
}
