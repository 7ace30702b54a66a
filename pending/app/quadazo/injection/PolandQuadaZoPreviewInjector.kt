/*
 * Sets the injected collaborators of PolandQuadaZoPreviewContainerFragment one field at a time
 * through static helpers, so Java or generated code can call them without an injector instance.
 * Each helper writes only its own field, and the helpers can run in any order. The fragment's
 * fields must be settable from outside its class for these assignments to compile.
 */
package app.quadazo.injection

import dagger.MembersInjector
import pl.belrovan.navigation.LimitsNavigator
import app.logging3.DynatraceManager
import app.resources5.LocalizedStrings
import com.calnono.one.pl.quadazo.ui.feature.preview.PolandQuadaZoPreviewContainerFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager

class PolandQuadaZoPreviewInjector : MembersInjector<PolandQuadaZoPreviewContainerFragment> {
    @Suppress("LongParameterList")
    companion object {
        @JvmStatic
        fun injectDynatraceManager(
            instance: PolandQuadaZoPreviewContainerFragment,
            dynatraceManager: DynatraceManager
        ) {
            instance.dynatraceManager = dynatraceManager
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: PolandQuadaZoPreviewContainerFragment,
            internalNavigator: LimitsNavigator
        ) {
            instance.internalNavigator = internalNavigator
        }

        /**
         * The argument named oneTopBarManager goes into the fragment field named topBarManager.
         */
        @JvmStatic
        fun injectTopBarManager(
            instance: PolandQuadaZoPreviewContainerFragment,
            oneTopBarManager: OneTopBarManager
        ) {
            instance.topBarManager = oneTopBarManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PolandQuadaZoPreviewContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
    }
}
