/*
 * Dagger-style factory that produces the private home products navigator on demand. get() reads
 * the navigator and context providers, then passes them with the stored module to the companion
 * provideProducts, which calls the module and rejects a null result; create() is only a named
 * constructor.
 */
package es.landatec.apps.mobile.features.shared.public_products.container

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.shared.public_products.container.PrivateProductsComponent.PrivateProductsModule
import javax.inject.Provider

class PrivateProductsModuleFactory(
        private val module: PrivateProductsModule,
        private val navigatorProvider: Provider<PrivateHomeNavigator?>,
        private val contextProvider: Provider<Context?>) : Factory<SydaFenNavigator?> {
    override fun get(): SydaFenNavigator {
        // Both providers are read on every call, so the module is asked for a navigator anew each
        // time and nothing is cached here.
        return provideProducts(module, navigatorProvider.get(), contextProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(module: PrivateProductsModule, navigatorProvider: Provider<PrivateHomeNavigator?>, contextProvider: Provider<Context?>): PrivateProductsModuleFactory {
            return PrivateProductsModuleFactory(module, navigatorProvider, contextProvider)
        }

        @MethodMarker
        fun provideProducts(instance: PrivateProductsModule, navigator: PrivateHomeNavigator?, context: Context?): SydaFenNavigator {
            return Preconditions2.checkNotNull(instance.provideProducts(navigator, context), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
