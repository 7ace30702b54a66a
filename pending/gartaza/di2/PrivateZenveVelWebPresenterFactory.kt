/*
 * Turns PrivateZenveVelModule.createWebViewPresenter into a factory for PdfViewerNavigator.
 * create() or the constructor stores the module and the navigator provider. get() reads the
 * provider and passes the value to provide(), which calls the module and checks the result. Each
 * get() builds a new PdfViewerNavigatorImpl because nothing is cached.
 */
package gartaza.di2

import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.web.PdfViewerNavigator
import javax.inject.Provider

/**
 * Provides PdfViewerNavigator from PrivateZenveVelModule. The navigator provider is resolved on
 * every get(), not when the factory is built.
 */
class PrivateZenveVelWebPresenterFactory constructor(
    `module`: PrivateZenveVelComponent.PrivateZenveVelModule,
    navigator: Provider<PrivateHomeNavigator>,
) : injection.Factory<PdfViewerNavigator> {
    private val module: PrivateZenveVelComponent.PrivateZenveVelModule

    private val navigator: Provider<PrivateHomeNavigator>

    init {
        this.module = `module`
        this.navigator = navigator
    }

    override fun get(): PdfViewerNavigator {
        return provide(module, navigator.get())
    }

    companion object {
        @JvmStatic
        fun create(
            `module`: PrivateZenveVelComponent.PrivateZenveVelModule,
            navigator: Provider<PrivateHomeNavigator>,
        ): PrivateZenveVelWebPresenterFactory {
            return PrivateZenveVelWebPresenterFactory(module, navigator)
        }

        /**
         * It can be called with a resolved navigator, bypassing the provider.
         */
        @JvmStatic
        fun provide(
            `instance`: PrivateZenveVelComponent.PrivateZenveVelModule,
            navigator: PrivateHomeNavigator,
        ): PdfViewerNavigator {
            // Throws NullPointerException with this message if the module returns null.
            return dagger.internal.Preconditions.checkNotNull(
                instance.createWebViewPresenter(navigator),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }

    }
}
