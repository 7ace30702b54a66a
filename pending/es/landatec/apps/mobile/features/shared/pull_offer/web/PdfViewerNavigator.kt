/*
 * Navigation for the PDF viewer. The nested implementation passes each call to a ParentNavigator,
 * creating the viewer fragment with the given name for showPdf.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.web

import navigation5.ParentNavigator

interface PdfViewerNavigator {
    fun showPdf(pdfName: String)
    fun goBack()
    fun close()

    class PdfViewerNavigatorImpl(private val navigator: ParentNavigator) : PdfViewerNavigator {
        override fun showPdf(pdfName: String) {
            navigator.showPdfViewer(ZenveVelPdfViewerFragment.create(pdfName))
        }

        override fun goBack() {
            navigator.popBackStack()
        }

        override fun close() {
            navigator.closeFlow()
        }
    }
}
