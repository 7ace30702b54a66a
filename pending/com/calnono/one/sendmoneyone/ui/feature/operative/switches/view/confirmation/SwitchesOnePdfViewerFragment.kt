/*
 * Shows a fixed PDF file as a step of the operative, titled with a localized string. The hardware
 * back press and the toolbar close button both call closeScreen, which closes the operative
 * controller resolved lazily from cb().
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation

import android.os.Bundle
import android.view.View
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import localization.StringIds
import app.ui.lifecycle.BackPressHandler
import app.stepper.Step

class SwitchesOnePdfViewerFragment: PdfViewerFragment(), Step, BackPressHandler {

    private val operativeController: OperativeView by operativeViewModels(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    /**
     * Returning true marks the back press as consumed, so default back handling does not also run
     * after closing.
     */
    override fun handlesBackPress(): Boolean {
        closeScreen()
        return true
    }

    private fun closeScreen() {
        operativeController.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genericToolbarManager.setupClose(this) { closeScreen() }
    }

    override fun getPdfFileName(): CharSequence = "switchesChangeRates.pdf"

    override fun getToolbarTitle(): CharSequence = stringLoader.getString(StringIds.switchesPdfTitle)

    companion object
}
