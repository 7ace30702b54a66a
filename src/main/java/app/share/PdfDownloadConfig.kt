package app.share

/**
 * Configuration for downloading a pdf file
 *
 * @property pdfDownloadUrl PDF download url
 * @property formBodyParameters Form-data params for the request
 */
interface PdfDownloadConfig {
    val pdfDownloadUrl: String
    /**
     * Null means the request carries no form-data parameters.
     */
    val formBodyParameters: Map<String, String>?

    val isEncodedBase64: Boolean
}
