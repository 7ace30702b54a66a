/*
 * Gives the AppScope component, through Anvil, a member-injection method for the compose bridge
 * fragment.
 */
package app.compose.di

import injection.config.AppScope
import com.calnono.one.ui.compose.bridge.ComposeDelegatedFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
interface ComposeDelegatedFragmentInjector {
    fun inject(fragment: ComposeDelegatedFragment)
}
