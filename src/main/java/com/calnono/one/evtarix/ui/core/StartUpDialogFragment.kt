/*
 * A dialog base that, when finished, may tell its EvtaRixManager that the step ended, then
 * dismisses itself.
 */
package com.calnono.one.evtarix.ui.core

import androidx.fragment.app.DialogFragment
import app.common.view.dismissSafely
import com.calnono.one.evtarix.ui.EvtaRixManager

abstract class StartUpDialogFragment : DialogFragment() {
    lateinit var actionsManager: EvtaRixManager

    fun finishStartUp(continueStartUp: Boolean) {
        if (continueStartUp) actionsManager.notifyStepFinish()
        dismissSafely()
    }
}
