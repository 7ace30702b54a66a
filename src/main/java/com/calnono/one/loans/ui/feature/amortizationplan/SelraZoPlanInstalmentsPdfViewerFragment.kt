/*
 * Displays the amortization-plan instalments PDF in the shared viewer dialog. The title comes from
 * a string resource, and the file name comes from the fragment arguments.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import android.content.Context
import android.os.Bundle
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import app.resources5.ResourceIds2

class SelraZoPlanInstalmentsPdfViewerFragment : PdfViewerDialogFragment() {

    /**
     * This fallback is used when no "fileName" argument is present, because onAttach overwrites it
     * only if one exists.
     */
    private var fileName: CharSequence = "documento"

    override val toolbarTitle: CharSequence get() {
        return stringLoader.getString(ResourceIds2.amortizationPlanInstalmentsPdfTitle)
    }

    override val pdfName: CharSequence get() {
        // The check is case-sensitive: "plan" becomes "plan.pdf" and "plan.pdf" stays as is, but
        // "plan.PDF" becomes "plan.PDF.pdf".
        return if (fileName.endsWith(".pdf")) {
            fileName.toString()
        } else {
            "$fileName.pdf"
        }
    }

    companion object {

        fun newInstance(fileName: CharSequence): SelraZoPlanInstalmentsPdfViewerFragment {
            return SelraZoPlanInstalmentsPdfViewerFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in onAttach.
                    putCharSequence("fileName", fileName)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getCharSequence("fileName")?.let {
            fileName = it
        }
    }
}
