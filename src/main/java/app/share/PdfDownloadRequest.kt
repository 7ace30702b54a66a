/*
 * PdfDownloadConfig whose primary constructor is private, so callers pass either a file name or
 * form parameters. Both public constructors leave isEncodedBase64 false.
 */
package app.share

class PdfDownloadRequest private constructor(
        override val pdfDownloadUrl: String,
        private val pdfFileName: String?,
        override val formBodyParameters: Map<String, String>?,
        override val isEncodedBase64: Boolean = false
) : PdfDownloadConfig {

    constructor(pdfDownloadUrl: String, pdfFileName: String?):
            this(pdfDownloadUrl, pdfFileName, null)

    constructor(pdfDownloadUrl: String, formBodyParameters: Map<String, String>?, pdfFileName: String? = null):
            this(pdfDownloadUrl, pdfFileName, formBodyParameters)
}
