/*
 * Public home counterpart of PrivateProductsComponent: SydaFenModule pairs its FragmentManager
 * with a PublicNavigator and a Context to build a PublicHomeProductsNavigator, and the Builder
 * must be given the module before build() yields the component.
 */
package es.landatec.apps.mobile.features.shared.public_products.container

import android.content.Context
import androidx.fragment.app.FragmentManager
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import products.SydaFenComponent1

interface SydaFenComponent : SydaFenComponent1 {
    class SydaFenModule(private val fragmentManager: FragmentManager) {
        fun provideProducts(navigator: PublicNavigator?, context: Context?): SydaFenNavigator {
            return SydaFenNavigator.PublicHomeProductsNavigator(navigator, fragmentManager, context)
        }
    }

    interface Builder {
        fun module(module: SydaFenModule): Builder

        fun build(): SydaFenComponent
    }
}
