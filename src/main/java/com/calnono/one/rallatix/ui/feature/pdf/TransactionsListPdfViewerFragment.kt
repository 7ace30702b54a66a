/*
 * Shows a PDF in a dialog under a fixed localized title. newInstance stores the file name in the
 * arguments, and onAttach copies it into fileName, which pdfName uses with ".pdf" appended.
 */
package com.calnono.one.rallatix.ui.feature.pdf

import android.content.Context
import android.os.Bundle
import resources.StringIds
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment

class TransactionsListPdfViewerFragment : PdfViewerDialogFragment() {

    /**
     * Used when the arguments are missing or hold no fileName.
     */
    private var fileName: CharSequence = "documento"

    override val toolbarTitle
        get() = stringLoader.getString(StringIds.transactionsListPdfTitle)

    /**
     * For example, fileName "report" gives "report.pdf".
     */
    override val pdfName
        get() = "$fileName.pdf"

    companion object {
        fun newInstance(fileName: CharSequence): TransactionsListPdfViewerFragment {
            return TransactionsListPdfViewerFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence("fileName", fileName)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // Arguments survive fragment recreation and the field does not, so reading them in
            // onAttach restores the name each time.
            it.getCharSequence("fileName")?.apply { fileName = this }
        }
    }
}
