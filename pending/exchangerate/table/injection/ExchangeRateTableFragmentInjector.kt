/*
 * Fills an ExchangeRateTableContainerFragment's mutable properties from injected dependencies,
 * with one static setter per dependency. Each setter writes exactly one property and returns
 * nothing, so the fragment keeps whatever value was passed last. JvmStatic lets Java callers reach
 * the setters without going through the companion.
 */
package exchangerate.table.injection

import annotations.MethodMarker
import app.exchangerate.ExchangeRateTableNavigator
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import com.calnono.one.pl.exchangeratetable.ui.feature.ExchangeRateTableContainerFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class ExchangeRateTableFragmentInjector : Marker2<ExchangeRateTableContainerFragment> {

    companion object ExchangeRateTableFragmentMembers {

        @JvmStatic
        @MethodMarker
        fun injectBackStackObservable(
            instance: ExchangeRateTableContainerFragment,
            backStackObservable: com.calnono.one.presentation.navigation.backstack.BackStackObservable
        ) {
            instance.backStackObservable = backStackObservable
        }

        @JvmStatic
        @MethodMarker
        fun injectDynatraceManager(
            instance: ExchangeRateTableContainerFragment,
            dynatraceManager: DynatraceLogger
        ) {
            // The logger is stored in the fragment's analytics property, so code that reads
            // analytics uses this instance.
            instance.analytics = dynatraceManager
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigator(
            instance: ExchangeRateTableContainerFragment,
            navigator: ExchangeRateTableNavigator
        ) {
            // The navigator goes into the presenter property.
            instance.presenter = navigator
        }

        @JvmStatic
        @MethodMarker
        fun injectTopBarManager(instance: ExchangeRateTableContainerFragment, oneTopBarManager: OneTopBarManager) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: ExchangeRateTableContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            // LocalizedStrings is stored as resourceManager.
            instance.resourceManager = stringLoader
        }
    }
}
