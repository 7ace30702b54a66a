/*
 * Declares an Anvil contribution to the AppScope component with members-injection methods that
 * fill the injected fields of the logout fragment and its goodbye fragment.
 */
package logout.injection

import injection.config.AppScope
import com.calnono.one.logout.ui.OneLogoutFragment
import com.calnono.one.logout.ui.OneLogoutGoodbyeFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface LogoutComponent {
    fun inject(fragment: OneLogoutFragment)
    fun inject(dialog: OneLogoutGoodbyeFragment)
}
