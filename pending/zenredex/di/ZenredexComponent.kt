/*
 * Anvil adds this Dagger interface to the app-scoped graph so the Zenredex container fragment and
 * the Zenredex fragment can be member-injected.
 */
package zenredex.di

import injection.config.AppScope
import com.calnono.one.zenredex.ui.ZenredexContainerFragment
import com.calnono.one.zenredex.ui.zenredex.ZenredexFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface ZenredexComponent {
    fun inject(fragment: ZenredexContainerFragment)
    fun inject(fragment: ZenredexFragment)
}
