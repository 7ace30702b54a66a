package com.calnono.one.sendmoney.ui.feature.detail

import android.content.Context
import android.os.Bundle

import resources.ResourceIds

import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.strings.StringReplacement

class TransferDetailPdfViewerFragment : PdfViewerDialogFragment() {

    /**
     * Fallback names, kept when the arguments bundle lacks the matching key.
     */
    private var fileName: CharSequence = "documento"
    private var toolbarTitle: CharSequence = "documento"

    override fun getPdfName(): String =
        localizedStrings.formatString(
            ResourceIds.transferDetailPdfName,
            StringReplacement.forValue().withText(fileName)
        ).toString()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments; a missing or null key keeps
        // the default.
        requireArguments().getCharSequence("fileName")?.let { fileName = it }
        requireArguments().getCharSequence("toolbarTitle")?.let { toolbarTitle = it }
    }

    override fun getToolbarTitle(): CharSequence = toolbarTitle

    companion object {
        /**
         * Expects CharSequence values under "fileName" and "toolbarTitle".
         */
        fun newInstance(bundle: Bundle): TransferDetailPdfViewerFragment =
            TransferDetailPdfViewerFragment().apply {
                arguments = bundle
            }
    }
}
