/*
 * Supplies the HTML text that PdfGeneratorImpl renders into a PDF.
 */
package pdf.print

open interface PdfContent {
    fun getContent(): CharSequence
}
