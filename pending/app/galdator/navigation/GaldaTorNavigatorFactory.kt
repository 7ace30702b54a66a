/*
 * Dagger factory that builds GaldaTorNavigatorImpl from a BackStackState provider. create wraps a
 * provider for later get calls, while newInstance builds directly from an already resolved
 * BackStackState.
 */
package app.galdator.navigation

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.presentation.navigation.BackStackState

/**
 * Each get() builds a new GaldaTorNavigatorImpl and resolves BackStackState from the
 * provider at that moment.
 */
class GaldaTorNavigatorFactory(
    private val internalNavigatorProvider: Provider<BackStackState>,
) : Factory<GaldaTorNavigatorImpl> {
    /**
     * If the provider is unscoped, two get calls can receive different BackStackState objects.
     */
    override fun get(): GaldaTorNavigatorImpl = newInstance(internalNavigatorProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            internalNavigatorProvider: Provider<BackStackState>,
        ): GaldaTorNavigatorFactory =
            GaldaTorNavigatorFactory(internalNavigatorProvider)

        // Unlike create, newInstance has no @JvmStatic, so Java callers reach it through
        // Companion.
        @MethodMarker
        fun newInstance(
            internalNavigator: BackStackState,
        ): GaldaTorNavigatorImpl =
            GaldaTorNavigatorImpl(internalNavigator)
    }
}
