/*
 * Builds a PublicNavigator the way a Dagger factory does, by pulling each dependency from its
 * Provider and passing them to the public home module's provider method. get() resolves all six
 * providers on every call and delegates to providePublicHomeContainer. That method throws if the
 * module returns null. create only wraps the module and providers in a new factory. Nothing is
 * cached here, so whether callers share one navigator depends on the module and on any scoping
 * applied outside this class.
 */
package app.publichome.di

import android.content.Context
import javax.inject.Provider
import com.calnono.one.presentation.navigation.backstack.BackStackChecker
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.ScreenProvider
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import dagger.internal.Factory
import dagger.internal.Preconditions
import presentation.container.ContainerView
import shortly.view.ShortlyFragmentProvider
import annotations.MethodMarker
import publichome.PublicHomeComponent.PublicHomeModule as PublicHomeContainerModule

/**
 * Holds the module and one Provider per dependency. None of them is resolved until get() is
 * called.
 */
class PublicHomeContainerFactory(
    private val module: PublicHomeContainerModule,
    private val navigator: Provider<ContainerView>,
    private val backStackObservable: Provider<BackStackObservable>,
    private val coreFragmentProvider: Provider<ScreenProvider>,
    private val legacyFragmentProvider: Provider<ShortlyFragmentProvider>,
    private val duplicatedBackStackDelegate: Provider<BackStackChecker>,
    private val context: Provider<Context>,
) : Factory<PublicNavigator> {

    /**
     * The providers are resolved in constructor order on each call, so every call can receive
     * fresh dependency instances if the providers are unscoped.
     */
    override fun get(): PublicNavigator =
            providePublicHomeContainer(
                module,
                navigator.get(),
                backStackObservable.get(),
                coreFragmentProvider.get(),
                legacyFragmentProvider.get(),
                duplicatedBackStackDelegate.get(),
                context.get()
            )

    /**
     * The static helpers let callers build the factory or the navigator directly, without an
     * instance.
     */
    companion object {
        // Performs no checks of its own and only forwards its arguments to the constructor in the
        // same order.
        @JvmStatic
        @MethodMarker
        fun create(
            module: PublicHomeContainerModule,
            navigator: Provider<ContainerView>,
            backStackObservable: Provider<BackStackObservable>,
            coreFragmentProvider: Provider<ScreenProvider>,
            legacyFragmentProvider: Provider<ShortlyFragmentProvider>,
            duplicatedBackStackDelegate: Provider<BackStackChecker>,
            context: Provider<Context>
        ): PublicHomeContainerFactory = PublicHomeContainerFactory(
                module,
                navigator,
                backStackObservable,
                coreFragmentProvider,
                legacyFragmentProvider,
                duplicatedBackStackDelegate,
                context
        )

        // Preconditions.checkNotNull throws a NullPointerException with the given message when the
        // module returns null. The module's result is otherwise returned unchanged.
        @JvmStatic
        @MethodMarker
        fun providePublicHomeContainer(
            module: PublicHomeContainerModule,
            navigator: ContainerView,
            backStackObservable: BackStackObservable,
            coreFragmentProvider: ScreenProvider,
            legacyFragmentProvider: ShortlyFragmentProvider,
            duplicatedBackStackDelegate: BackStackChecker,
            context: Context
        ): PublicNavigator =
            Preconditions.checkNotNull(
                module.providePublicHomeContainer(navigator, backStackObservable, coreFragmentProvider, legacyFragmentProvider, duplicatedBackStackDelegate, context),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
