/*
 * A single @JvmStatic companion function stores a DynatraceLogger in the eventLogger field of a
 * PossiblyOutdatedStateBottomSheet; nothing else on the sheet is set here.
 */
package app.bottomsheet

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.PossiblyOutdatedStateBottomSheet
import injection.InstanceInjector as Injector

class PossiblyOutdatedStateBottomSheetInjector : Injector<PossiblyOutdatedStateBottomSheet> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: PossiblyOutdatedStateBottomSheet,
            dynatraceManager: DynatraceLogger
        ) {
            instance.eventLogger = dynatraceManager
        }
    }
}
