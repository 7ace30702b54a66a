/*
 * A PDF viewer screen used as one step of a stepper flow. It takes its toolbar title from the
 * fragment arguments and uses that title in the PDF file name. Both the system back press and the
 * toolbar back button reset the operative controller shared through the activity.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.calnono.one.strings.StringReplacement
import resources.R
import app.stepper.Step

internal class SendMoneyDalvoniaPdfViewerFragment : PdfViewerFragment(), Step, BackPressHandler {

    /**
     * Resolved from the activity's ViewModelStore and default factory, so this is the same
     * instance that other fragments of the activity get for this type.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Used as the title and in the file name when the arguments carry no "toolbarTitle".
     */
    private var toolbarTitle: CharSequence = "documento"

    companion object

    /**
     * Returning true marks the back press as consumed once the controller is reset.
     */
    override fun handlesBackPress(): Boolean {
        dalvoniaController.reset()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach so the title is set before the view and toolbar are built.
        // requireArguments throws if the fragment has no arguments.
        requireArguments().getCharSequence("toolbarTitle")?.let { toolbarTitle = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genericToolbarManager.setOnBackClick(this) {
            dalvoniaController.reset()
        }
    }

    override fun getPdfFileName(): CharSequence =
        stringLoader.getString(
            R.string.nidoel_item_subgroup_file_name,
            StringReplacement.forValue().withText(toolbarTitle)
        )

    override fun getToolbarTitle(): CharSequence = toolbarTitle


}
