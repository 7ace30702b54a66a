/*
 * Supplies a ShortlyState by passing a PrivateHomeNavigator to
 * PrivateHomeModule.asNavigationListener. A caller can wrap a navigator provider with create and
 * call get, or call provideRouter directly with a ready navigator, and both reach the same module
 * call.
 */
package app.di.privatehome

import annotations.MethodMarker
import app.di.privatehome.PrivateHomeComponent.PrivateHomeModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Provider
import shortly.view.ShortlyState

public class PrivateHomeRouterFactory(
        private val module: PrivateHomeModule,
        private val privateNavigatorProvider: Provider<PrivateHomeNavigator>
) : Factory<ShortlyState> {
    /**
     * Each call reads the navigator provider once and builds a fresh router through the module,
     * and nothing is cached here.
     */
    public override fun get(): ShortlyState = provideRouter(module, privateNavigatorProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(module: PrivateHomeModule, privateNavigatorProvider: Provider<PrivateHomeNavigator>):
                PrivateHomeRouterFactory{
            return PrivateHomeRouterFactory(module, privateNavigatorProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideRouter(module: PrivateHomeModule, privateNavigator: PrivateHomeNavigator): ShortlyState{
            // If the module returns null, this throws NullPointerException with the message below.
            return Preconditions.checkNotNull(module.asNavigationListener(privateNavigator),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
