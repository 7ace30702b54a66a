/*
 * Shows a receipt PDF under the global history detail title, naming the file from the fragment
 * argument when one is given, and wires the toolbar back action to pop this fragment.
 */
package com.calnono.one.pl.globalhistory.ui.details

import android.os.Bundle
import android.view.View
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import app.common.view.popBackStackIfAdded
import strings.ResourceIds

internal class GlobalHistoryDetailsPdfViewerFragment : PdfViewerFragment() {

    override val toolbarTitle: CharSequence
        get() = resources.getString(ResourceIds.generic_shared_title_global_history_detail)

    /**
     * With no ARG_PDF_FILE_NAME argument, falls back to the detail title plus ".pdf".
     */
    override val pdfFileName: CharSequence
        get() = arguments?.getString(ARG_PDF_FILE_NAME) ?: (
            resources.getString(
                ResourceIds.generic_shared_title_global_history_detail
            ).plus(PDF)
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackClick()
    }

    private fun setupBackClick() {
        binding.toolbar.setOnBackClickEvent {
            popBackStackIfAdded()
        }
    }

    companion object {
        /**
         * Key under which callers put the file name in the arguments Bundle.
         */
        const val ARG_PDF_FILE_NAME = "filename_arg"
        private const val PDF = ".pdf"
    }
}
