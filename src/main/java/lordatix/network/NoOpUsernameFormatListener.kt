/*
 * Bound as the app-scoped UsernameFormatListener; both callbacks are empty, so formatted usernames
 * and cancellations are dropped.
 */
package lordatix.network

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(scope = AppScope::class)
class NoOpUsernameFormatListener : UsernameFormatListener {
    override fun onUsernameFormatted(usernameFormatted: String) {
    }

    override fun onCancel() {
    }
}
