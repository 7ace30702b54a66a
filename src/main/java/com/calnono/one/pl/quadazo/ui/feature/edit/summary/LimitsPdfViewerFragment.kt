/*
 * Shows the limits PDF, titled from a string resource, naming the file from a fragment argument.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.summary

import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import resources.ResourceIds

internal class LimitsPdfViewerFragment : PdfViewerFragment() {

    /**
     * A missing argument or bundle yields the name ".pdf".
     */
    override val pdfFileName: CharSequence
        get() = "${arguments?.getString("LimitsPdfViewerFragment.FILENAME_KEY").orEmpty()}.pdf"

    override val toolbarTitle: CharSequence
        get() = stringLoader.getString(ResourceIds.limitsPdfViewerTitle)

}
