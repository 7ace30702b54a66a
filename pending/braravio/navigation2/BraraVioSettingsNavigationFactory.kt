/*
 * Dagger factory for BraraVioSettingsNavigation. It keeps a Provider of BackStackState and
 * resolves it on every get, so each call builds a new navigation object over whatever state
 * instance the provider returns at that moment.
 */
package braravio.navigation2

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.BackStackState
import dagger.internal.Factory
import javax.inject.Provider

class BraraVioSettingsNavigationFactory(private val internalNavigator: Provider<BackStackState>) :
    Factory<BraraVioSettingsNavigation> {
    override fun get(): BraraVioSettingsNavigation = newInstance(
        internalNavigator.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(internalNavigator: Provider<BackStackState>): BraraVioSettingsNavigationFactory =
            BraraVioSettingsNavigationFactory(internalNavigator)

        // Unlike create, this has no JvmStatic, so Java callers reach it through the Companion
        // instance.
        @MethodMarker
        fun newInstance(internalNavigator: BackStackState): BraraVioSettingsNavigation =
            BraraVioSettingsNavigation(internalNavigator)
    }
}
