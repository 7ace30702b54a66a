/*
 * Supplies a PrivateHomeNavigator by handing the module's createPresenter six dependencies. get
 * resolves each of the six providers once per call, in constructor order, and then delegates to
 * provideNavigator, which a caller may also use directly with ready values. The module instance
 * lives as long as the factory and is shared by every get, while the other inputs are fetched
 * again on each call.
 */
package app.di.privatehome

import android.content.Context
import annotations.MethodMarker
import app.di.privatehome.PrivateHomeComponent.PrivateHomeModule
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackChecker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import dagger.internal.Factory
import dagger.internal.Preconditions
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Provider
import presentation.container.ContainerView
import shortly.view.ShortlyFragmentProvider

/**
 * Holds one provider per createPresenter argument and keeps no other state.
 */
public class PrivateNavigatorFactory(
        private val module: PrivateHomeModule,
        private val navigatorProvider: Provider<ContainerView>,
        private val backStackObservableProvider: Provider<BackStackObservable>,
        private val coreFragmentProvider: Provider<ScreenProvider>,
        private val legacyFragmentProvider: Provider<ShortlyFragmentProvider>,
        private val duplicatedBackStackDelegateProvider: Provider<BackStackChecker>,
        private val contextProvider: Provider<Context>
) : Factory<PrivateHomeNavigator> {
    /**
     * Providers are read left to right, so if one throws, the providers after it are never asked
     * and no navigator is built.
     */
    public override fun get(): PrivateHomeNavigator = provideNavigator(module, navigatorProvider.get(), backStackObservableProvider.get(), coreFragmentProvider.get(), legacyFragmentProvider.get(), duplicatedBackStackDelegateProvider.get(), contextProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(
                module: PrivateHomeModule,
                navigatorProvider: Provider<ContainerView>,
                backStackObservableProvider: Provider<BackStackObservable>,
                coreFragmentProvider: Provider<ScreenProvider>,
                legacyFragmentProvider: Provider<ShortlyFragmentProvider>,
                duplicatedBackStackDelegateProvider: Provider<BackStackChecker>,
                contextProvider: Provider<Context>
        ): PrivateNavigatorFactory{
            // Only wraps the given providers, and none of them is called until get runs.
            return PrivateNavigatorFactory(module, navigatorProvider, backStackObservableProvider,
                    coreFragmentProvider, legacyFragmentProvider, duplicatedBackStackDelegateProvider, contextProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideNavigator(
                module: PrivateHomeModule,
                navigator: ContainerView,
                backStackObservable: BackStackObservable,
                coreFragmentProvider: ScreenProvider,
                legacyFragmentProvider: ShortlyFragmentProvider,
                duplicatedBackStackDelegate: BackStackChecker,
                context: Context
        ): PrivateHomeNavigator{
            // createPresenter receives the values in the same order as this method's parameters. A
            // null result throws NullPointerException with the message below, so null never
            // reaches the injection site.
            return Preconditions.checkNotNull(module.createPresenter(navigator, backStackObservable,
                    coreFragmentProvider, legacyFragmentProvider, duplicatedBackStackDelegate, context),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
