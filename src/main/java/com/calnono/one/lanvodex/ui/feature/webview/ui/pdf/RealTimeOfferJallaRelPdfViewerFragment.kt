/*
 * Shows a PDF in the shared viewer dialog under a name taken from the fragment arguments.
 * newInstance puts the name in a bundle, onAttach copies it into fileName, and the title and
 * pdfName getters read that field. The default "documento" is used when no name was passed.
 */
package com.calnono.one.lanvodex.ui.feature.webview.ui.pdf

import android.content.Context
import android.os.Bundle
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment

class RealTimeOfferJallaRelPdfViewerFragment : PdfViewerDialogFragment() {
    private var fileName: CharSequence = "documento"

    /**
     * The extension check is case-sensitive: "report" becomes "report.pdf", while "report.PDF"
     * becomes "report.PDF.pdf".
     */
    override val pdfName: CharSequence get() = if (fileName.endsWith(".pdf")) {
        fileName.toString()
    } else {
        "$fileName.pdf"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing bundle or key keeps the default name.
        arguments?.let { bundle ->
            bundle.getCharSequence(FILE_NAME_KEY)?.let {
                fileName = it
            }
        }
    }

    override val toolbarTitle: CharSequence get() = fileName

    companion object {
        private const val FILE_NAME_KEY = "fileName"

        fun newInstance(fileName: CharSequence) =
            RealTimeOfferJallaRelPdfViewerFragment().apply {
                val bundle = Bundle()
                bundle.putCharSequence(FILE_NAME_KEY, fileName)
                arguments = bundle
            }
    }
}
