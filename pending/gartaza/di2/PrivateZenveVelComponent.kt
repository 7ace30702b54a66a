/*
 * Builds the private-home object graph. The component inherits the shared inject targets and adds
 * the private web view presenter. Its module turns a PrivateHomeNavigator into a GartaZaNavigator
 * and a PdfViewerNavigator. The module has no no-argument constructor, so Dagger cannot create it,
 * and the builder must receive an instance before build().
 */
package gartaza.di2

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.telvera.GartaZaNavigator
import dagger.Component
import dagger.Module
import dagger.Provides
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.web.PdfViewerNavigator
import es.landatec.apps.mobile.features.shared.pull_offer.web.PrivateZenveVelWebViewPresenterKt

@Component(modules = [PrivateZenveVelComponent.PrivateZenveVelModule::class])
interface PrivateZenveVelComponent : GartaZaComponent {
    fun inject(privateZenveVelWebViewPresenter: PrivateZenveVelWebViewPresenterKt)

    @Component.Builder
    interface PrivateZenveVelComponentBuilder {
        // Supplies the module that carries the FragmentManager; it must be called before build().
        fun module(module: PrivateZenveVelModule): PrivateZenveVelComponentBuilder

        fun build(): PrivateZenveVelComponent
    }

    @Module
    class PrivateZenveVelModule(private val fragmentManager: FragmentManager) {

        @Provides
        fun createPresenter(navigator: PrivateHomeNavigator, context: Context): GartaZaNavigator {
            return GartaZaNavigator.PrivateHomeGartaZaNavigator(
                navigator,
                fragmentManager,
                context
            )
        }

        @Provides
        fun createWebViewPresenter(navigator: PrivateHomeNavigator): PdfViewerNavigator {
            return PdfViewerNavigator.PdfViewerNavigatorImpl(navigator)
        }
    }
}
