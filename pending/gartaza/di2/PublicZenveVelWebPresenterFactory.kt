/*
 * Turns PublicZenveVelModule.createWebViewPresenter into a factory for PdfViewerNavigator. It
 * stores the module and the navigator provider. get() resolves the provider and calls provide(),
 * which invokes the module and checks for null. Because nothing is cached, every get() builds a
 * new PdfViewerNavigatorImpl.
 */
package gartaza.di2

import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.web.PdfViewerNavigator
import javax.inject.Provider

/**
 * Provides PdfViewerNavigator from PublicZenveVelModule. The navigator provider is resolved on
 * every get(), not when the factory is built.
 */
class PublicZenveVelWebPresenterFactory constructor(
    `module`: PublicZenveVelComponent.PublicZenveVelModule,
    navigator: Provider<PublicNavigator>,
) : injection.Factory<PdfViewerNavigator> {
    private val module: PublicZenveVelComponent.PublicZenveVelModule

    private val navigator: Provider<PublicNavigator>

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
            `module`: PublicZenveVelComponent.PublicZenveVelModule,
            navigator: Provider<PublicNavigator>,
        ): PublicZenveVelWebPresenterFactory {
            return PublicZenveVelWebPresenterFactory(module, navigator)
        }

        /**
         * It can be called with an already resolved navigator, skipping the provider.
         */
        @JvmStatic
        fun provide(
            `instance`: PublicZenveVelComponent.PublicZenveVelModule,
            navigator: PublicNavigator,
        ): PdfViewerNavigator {
            // Throws NullPointerException with this message if the module returns null.
            return dagger.internal.Preconditions.checkNotNull(
                instance.createWebViewPresenter(navigator),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }

    }
}
