/*
 * Configures the inherited PDF viewer dialog with a file name and a toolbar title. newInstance
 * stores the name in arguments, onAttach copies it into fileName, and pdfName builds the final
 * name from it.
 */
package com.calnono.one.cards.ui.feature.home

import android.content.Context
import android.os.Bundle
import resources.ResourceIds
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment

class CardTransactionsListPdfViewerFragment : PdfViewerDialogFragment() {

    private var fileName: CharSequence = "documento"

    /**
     * Appends .pdf only if missing, case-sensitively: "extrato" becomes "extrato.pdf".
     */
    override val pdfName: String
        get() = if (fileName.endsWith(".pdf")) {
            fileName.toString()
        } else {
            fileName.toString().plus(".pdf")
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this argument, the "documento" default stays.
        arguments?.getCharSequence("fileName")?.let {
            fileName = it
        }
    }

    override val toolbarTitle: CharSequence
        get() = getString(ResourceIds.pdfViewerTitle)

    companion object {
        fun newInstance(fileName: CharSequence): CardTransactionsListPdfViewerFragment {
            val args = Bundle().apply {
                putCharSequence("fileName", fileName)
            }
            return CardTransactionsListPdfViewerFragment().apply { arguments = args }
        }

    }
}
