/*
 * App-scoped UserSession binding whose private flags start false and are only read, by isEnabled
 * and isVisible.
 */
package app.session9

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class UserSessionImpl : UserSession {

    private var enabled: Boolean = false
    private var visible: Boolean = false

    override fun setUser(user: String) {
    }

    override fun isEnabled(): Boolean = enabled
    override fun isVisible(): Boolean = visible
}
