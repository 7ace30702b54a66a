/*
 * Exposes one static method that assigns an EvtaRixManager to a StartUpDialogFragment's
 * actionsManager property.
 */
package app.startup3

import annotations.MethodMarker
import com.calnono.one.evtarix.ui.EvtaRixManager
import com.calnono.one.evtarix.ui.core.StartUpDialogFragment

class StartUpDialogFragmentMembersInjector : injection2.Marker2<StartUpDialogFragment> {
    companion object {

        @MethodMarker
        @JvmStatic
        fun injectEvtaRixManager(
            instance: StartUpDialogFragment,
            evtaRixManager: EvtaRixManager
        ) {
            // Replaces any earlier value, so the fragment instance must already exist before this
            // is called.
            instance.actionsManager = evtaRixManager
        }
    }
}
