/*
 * Shows a PDF in a dialog, taking its file name and toolbar title from fragment arguments written
 * by createInstance and read back in onAttach, with fixed fallbacks for missing or empty values.
 */
package com.calnono.one.webview.ui.webview

import android.content.Context
import android.os.Bundle
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment

class WebViewPdfViewerDialogFragment : PdfViewerDialogFragment() {
    private var fileName: CharSequence = ""
    private var argumentTitle: CharSequence = ""

    private val defaultTitle = "PDF"
    private val defaultFileName = "document.pdf"

    companion object Factory {
        fun createInstance(
            fileName: CharSequence?,
            toolbarTitle: CharSequence = ""
        ) = WebViewPdfViewerDialogFragment().apply {
            arguments = Bundle().apply {
                // A null file name leaves the key out, so pdfName falls back to "document.pdf".
                fileName?.let { putCharSequence("PDF_FILE_NAME", fileName) }
                putCharSequence("PDF_TOOLBAR_TITLE", toolbarTitle)
            }
        }
    }

    /**
     * Reads the field copied in onAttach, so before attach the field is still empty and this
     * returns "document.pdf".
     */
    override val pdfName get() = fileName.takeIf { it.isNotEmpty() } ?: defaultFileName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getCharSequence("PDF_TOOLBAR_TITLE")?.let { argumentTitle = it }
        arguments?.getCharSequence("PDF_FILE_NAME")?.let { fileName = it }
    }

    /**
     * Order of preference is argument title, then file name, then "PDF"; e.g. title "" and name
     * "a.pdf" gives "a.pdf", and both empty gives "PDF".
     */
    override val toolbarTitle get() = argumentTitle.takeIf { it.isNotEmpty() } ?: fileName.takeIf { it.isNotEmpty() } ?: defaultTitle
}
