/*
 * Fills dependencies into a SydaFenContainerPresenterKt after it has been built elsewhere, one
 * property per static call. Each setter writes only its own property, so within this class the
 * three calls do not depend on each other's order.
 */
package app.misc

import annotations.MethodMarker
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenContainerPresenterKt
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenNavigator
import injection2.Marker2

/**
 * Static setters that assign dependencies onto an already constructed
 * SydaFenContainerPresenterKt.
 */
class SydaFenContainerBinder : Marker2<SydaFenContainerPresenterKt> {
  companion object {
    /**
     * JvmStatic exposes these as real static methods to Java callers, not only through the
     * Companion instance.
     */
    @JvmStatic
    @MethodMarker
    fun bindBackStack(
      instance: SydaFenContainerPresenterKt,
      backStack: BackStackObservable
    ) {
      instance.backStack = backStack
    }

    @JvmStatic
    @MethodMarker
    fun bindFragmentProvider(
      instance: SydaFenContainerPresenterKt,
      coreFragmentProvider: ScreenProvider
    ) {
      instance.coreFragmentProvider = coreFragmentProvider
    }

    @JvmStatic
    @MethodMarker
    fun bindNavigator(
      instance: SydaFenContainerPresenterKt,
      navigator: SydaFenNavigator
    ) {
      instance.sydaFenNavigator = navigator
    }
  }
}
