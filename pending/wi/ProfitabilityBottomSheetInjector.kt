/*
 * Injects a LanlaVioTracker into a ProfitabilityBottomSheetDialogFragment by assigning it to the
 * fragment's tracker field.
 */
package wi

import injection2.Marker2 as b_2
import com.calnono.one.funds.ui.feature.home.bottomsheet.ProfitabilityBottomSheetDialogFragment
import fraud.tracking.LanlaVioTracker

class ProfitabilityBottomSheetInjector : b_2<ProfitabilityBottomSheetDialogFragment> {

    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method on the injector class.
         */
        @JvmStatic
        fun injectFundsTracker(instance: ProfitabilityBottomSheetDialogFragment, fundsTracker: LanlaVioTracker) {
            instance.tracker = fundsTracker
        }
    }
}
