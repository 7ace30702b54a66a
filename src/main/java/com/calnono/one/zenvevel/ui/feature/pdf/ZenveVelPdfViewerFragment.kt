/*
 * Shows a PDF in a dialog whose name comes from the fragment arguments. newInstance stores the
 * name, onAttach reads it back, and both the toolbar title and the PDF name come from it.
 * "documento" is the fallback when no name is given.
 */
package com.calnono.one.zenvevel.ui.feature.pdf

import android.content.Context
import android.os.Bundle
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment

class ZenveVelPdfViewerFragment : PdfViewerDialogFragment() {

    private var fileName: CharSequence = DEFAULT_FILE_NAME

    companion object Factory {
        private const val FILE_NAME_KEY = "fileName"
        private const val DEFAULT_FILE_NAME = "documento"
        fun newInstance(fileName: CharSequence?) = ZenveVelPdfViewerFragment().apply {
            // A null name is stored as null, so onAttach reads nothing back and the default stays.
            arguments = Bundle().apply { putCharSequence(FILE_NAME_KEY, fileName) }
        }
    }

    override val pdfName: CharSequence
        get() = if (fileName.endsWith(".pdf")) fileName.toString() else "$fileName.pdf"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments or a missing key leave fileName unchanged.
        arguments?.run {
            getCharSequence(FILE_NAME_KEY)?.let {
                fileName = it
            }
        }
    }

    override val toolbarTitle: CharSequence
        get() = fileName
}
