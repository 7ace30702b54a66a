/*
 * Static companion functions assign collaborators to a CallHelplineBottomSheet. The
 * DynatraceLogger goes into eventLogger and the IntentNavigator into analyticsTracker. Each
 * function writes exactly one field, so both must be called to fill the two.
 */
package app.bottomsheet

import annotations.MethodMarker
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.CallHelplineBottomSheet
import injection.InstanceInjector as Injector

class CallHelplineBottomSheetInjector : Injector<CallHelplineBottomSheet> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: CallHelplineBottomSheet,
            dynatraceManager: DynatraceLogger
        ) {
            instance.eventLogger = dynatraceManager
        }

        @MethodMarker
        @JvmStatic
        fun injectIntentManager(instance: CallHelplineBottomSheet, intentManager: IntentNavigator) {
            // The IntentNavigator is stored in the field named analyticsTracker.
            instance.analyticsTracker = intentManager
        }
    }
}
