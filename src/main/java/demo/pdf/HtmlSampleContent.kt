/*
 * Supplies a fixed HTML page as PdfContent. trimIndent removes the raw string's shared indentation
 * and its blank first and last lines.
 */
package demo.pdf

import pdf.print.PdfContent

class HtmlSampleContent : PdfContent {
    override fun getContent(): CharSequence {
        return """
<!DOCTYPE html>
<html>
<body>
<h1>Hello world pdf</h1>
<p>Hellow world pdf example.</p>
</body>
</html>
            """.trimIndent()
    }
}
