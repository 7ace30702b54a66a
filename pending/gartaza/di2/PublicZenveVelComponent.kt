/*
 * Builds the public-home object graph, mirroring the private component but built around
 * PublicNavigator. It adds the public web view presenter to the shared inject targets. Its module
 * yields a PublicHomeGartaZaNavigator and a PdfViewerNavigator. The module takes a FragmentManager
 * and has no no-argument constructor, so an instance must reach the builder before build().
 */
package gartaza.di2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.telvera.GartaZaNavigator
import dagger.Component
import dagger.Module
import dagger.Provides
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.web.PdfViewerNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.web.PublicZenveVelWebViewPresenterKt

@Component(modules = [PublicZenveVelComponent.PublicZenveVelModule::class])
interface PublicZenveVelComponent : GartaZaComponent {
    fun inject(publicZenveVelWebViewPresenter: PublicZenveVelWebViewPresenterKt)

    @Component.Builder
    interface PublicZenveVelComponentBuilder {
        // Supplies the module holding the FragmentManager; it must be called before build().
        fun module(module: PublicZenveVelModule): PublicZenveVelComponentBuilder

        fun build(): PublicZenveVelComponent
    }

    @Module
    class PublicZenveVelModule(private val fragmentManager: FragmentManager) {

        @Provides
        fun createPresenter(navigator: PublicNavigator, context: Context): GartaZaNavigator {
            return GartaZaNavigator.PublicHomeGartaZaNavigator(
                navigator,
                fragmentManager,
                context
            )
        }

        @Provides
        fun createWebViewPresenter(navigator: PublicNavigator): PdfViewerNavigator {
            return PdfViewerNavigator.PdfViewerNavigatorImpl(navigator)
        }
    }
}
