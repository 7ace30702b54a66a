/*
 * Supplies the products navigator for the private home: PrivateProductsModule keeps a
 * FragmentManager and, given a PrivateHomeNavigator and a Context, builds a
 * PrivateHomeProductsNavigator, while the Builder must receive the module before build() returns
 * the component.
 */
package es.landatec.apps.mobile.features.shared.public_products.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import products.SydaFenComponent1

interface PrivateProductsComponent : SydaFenComponent1 {
    class PrivateProductsModule(private val fragmentManager: FragmentManager) {
        fun provideProducts(
            navigator: PrivateHomeNavigator?,
            context: Context?
        ): SydaFenNavigator {
            return SydaFenNavigator.PrivateHomeProductsNavigator(navigator, fragmentManager, context)
        }
    }

    interface Builder {
        fun module(module: PrivateProductsModule): Builder

        fun build(): PrivateProductsComponent
    }
}
