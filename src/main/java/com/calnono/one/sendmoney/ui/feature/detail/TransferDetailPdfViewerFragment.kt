/*
 * Shows a transfer detail PDF in a dialog viewer. The file name and toolbar title default to
 * "documento" and are replaced in onAttach by the "fileName" and "toolbarTitle" bundle values when
 * present. pdfName is rebuilt from a format string on every read.
 */
package com.calnono.one.sendmoney.ui.feature.detail

import android.content.Context
import android.os.Bundle

import resources.ResourceIds

import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.strings.StringReplacement

class TransferDetailPdfViewerFragment : PdfViewerDialogFragment() {

    private var fileName: CharSequence = "documento"
    override var toolbarTitle: CharSequence = "documento"

    override val pdfName: CharSequence get() =
        stringLoader.formatString(
            ResourceIds.transferDetailPdfName,
            StringReplacement.forValue().withText(fileName)
        ).toString()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments, so it should be created
        // through newInstance.
        requireArguments().getCharSequence("fileName")?.let { fileName = it }
        requireArguments().getCharSequence("toolbarTitle")?.let { toolbarTitle = it }
    }

    companion object {
        fun newInstance(bundle: Bundle): TransferDetailPdfViewerFragment =
            TransferDetailPdfViewerFragment().apply {
                arguments = bundle
            }
    }
}
