/*
 * Gives a PDF viewer a fixed toolbar title and a file name made from a localized template with the
 * text HelloWorld substituted.
 */
package com.calnono.one.helloworld.ui.feature.sample.pdf

import localization.ResourceIds
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.calnono.one.strings.StringReplacement

class HelloWorldPdfViewerFragment : PdfViewerFragment() {

    override val toolbarTitle: CharSequence get() {
        return "Hello World PDF"
    }

    override val pdfFileName: CharSequence get() {
        // Built anew on each read.
        return stringLoader.formatString(
            ResourceIds.pdfFileNameTemplate,
            StringReplacement.forValue().withText("HelloWorld")
        )
    }
}
