package com.calnono.one.helloworld.ui.feature.sample.pdf

import localization.ResourceIds
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.calnono.one.strings.StringReplacement

class HelloWorldPdfViewerFragment : PdfViewerFragment() {

    override fun getToolbarTitle(): CharSequence? {
        return "Hello World PDF"
    }

    /**
     * The file name is the localized template with its placeholder replaced by the fixed text
     * HelloWorld.
     */
    override fun getPdfFileName(): CharSequence? {
        return getStringLoader().formatString(
            ResourceIds.pdfFileNameTemplate,
            StringReplacement.forValue().withText("HelloWorld")
        )
    }
}
