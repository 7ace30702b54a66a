/*
 * Runs the text through HtmlFormatter. If the result has no html, head or body tag, it wraps the
 * result in a minimal HTML skeleton.
 */
package app.html

class HtmlDocumentBuilder constructor(private val htmlFormatter: HtmlFormatter) {

    fun wrapInHtml(string: String): String {
        val plainText: String = htmlFormatter.toPlainText(string)

        return if (!plainText.contains("<html>", ignoreCase = true)
            && !plainText.contains("<head>", ignoreCase = true)
            && !plainText.contains("<body>", ignoreCase = true)) {
            "<html><head></head><body>$plainText</body></html>"
        } else {
            // Removes the space after every html>, head> or body>, so "<body> Hi" becomes
            // "<body>Hi".
            plainText
                .replace("html> ", "html>")
                .replace("head> ", "head>")
                .replace("body> ", "body>")
        }
    }
}
