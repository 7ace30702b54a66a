/*
 * Dagger-style factory for the public home products navigator, shaped like
 * PrivateProductsModuleFactory but with a PublicNavigator provider. get() fetches the navigator
 * and context from their providers on each call and passes them with the stored module to the
 * companion provideProducts.
 */
package es.landatec.apps.mobile.features.shared.public_products.container

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenComponent.SydaFenModule
import javax.inject.Provider

class SydaFenModuleFactory(
        private val module: SydaFenModule,
        private val navigatorProvider: Provider<PublicNavigator?>,
        private val contextProvider: Provider<Context?>) : Factory<SydaFenNavigator?> {
    override fun get(): SydaFenNavigator {
        return provideProducts(module, navigatorProvider.get(), contextProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(module: SydaFenModule, navigatorProvider: Provider<PublicNavigator?>, contextProvider: Provider<Context?>): SydaFenModuleFactory {
            return SydaFenModuleFactory(module, navigatorProvider, contextProvider)
        }

        @MethodMarker
        fun provideProducts(instance: SydaFenModule, navigator: PublicNavigator?, context: Context?): SydaFenNavigator {
            // If the module returns null, checkNotNull throws a NullPointerException carrying this
            // message instead of passing null on.
            return Preconditions2.checkNotNull(instance.provideProducts(navigator, context), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
