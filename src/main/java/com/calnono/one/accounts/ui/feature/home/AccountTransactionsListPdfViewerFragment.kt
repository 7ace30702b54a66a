/*
 * A PDF viewer dialog for an account transaction list. create stores the file name in the
 * arguments, and onAttach reads it back over the "documento" default. pdfName and toolbarTitle are
 * then supplied to the base viewer.
 */
package com.calnono.one.accounts.ui.feature.home

import android.content.Context
import android.os.Bundle
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import resources.ResourceIds

class AccountTransactionsListPdfViewerFragment : PdfViewerDialogFragment() {

    companion object {

        fun create(fileName: CharSequence): AccountTransactionsListPdfViewerFragment {
            return AccountTransactionsListPdfViewerFragment().apply {
                arguments = Bundle().apply {
                    putCharSequence("fileName", fileName)
                }
            }
        }
    }

    override val pdfName: CharSequence get() {
        // The check is case-sensitive: "report" becomes "report.pdf", "a.pdf" stays as is, and
        // "A.PDF" becomes "A.PDF.pdf".
        return if (fileName.endsWith(".pdf")) {
            this.fileName.toString()
        } else {
            "$fileName.pdf"
        }
    }

    private var fileName: CharSequence = "documento"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments or the key, the default name is kept.
        arguments?.getCharSequence("fileName")?.let {
            fileName = it
        }
    }

    override val toolbarTitle: CharSequence get() {
        return stringLoader.getString(ResourceIds.AcceptedTermsId)
    }
}
