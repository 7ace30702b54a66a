/*
 * Companion functions marked @JvmStatic assign collaborators to a BlockCardBottomSheet. The
 * DynatraceLogger goes into mTracker and the IntentNavigator into mPresenter. Each call sets only
 * its own field and leaves the other untouched.
 */
package app.bottomsheet

import annotations.MethodMarker
import app.intent.IntentNavigator
import app.logging3.DynatraceLogger
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.BlockCardBottomSheet
import injection.InstanceInjector as Injector

class BlockCardBottomSheetInjector : Injector<BlockCardBottomSheet> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun injectDynatraceManager(
            instance: BlockCardBottomSheet,
            dynatraceManager: DynatraceLogger
        ) {
            instance.mTracker = dynatraceManager
        }

        @MethodMarker
        @JvmStatic
        fun injectIntentManager(instance: BlockCardBottomSheet, intentManager: IntentNavigator) {
            // The IntentNavigator is stored in mPresenter, not in a field named after navigation.
            instance.mPresenter = intentManager
        }
    }
}
