/*
 * Describes a PDF download by URL and optional file name; the public constructor leaves the form
 * parameters null and the Base64 flag false.
 */
package share.config

class PdfDownloadConfig{

    val pdfDownloadUrl: String
    val pdfFileName: String?
    val isEncodedBase64: Boolean
    val formBodyParameters: Map<String, String>?

    private constructor(pdfDownloadUrl: String,pdfFileName: String?,formBodyParameters: Map<String, String>?,isEncodedBase64: Boolean){
        this.pdfDownloadUrl = pdfDownloadUrl
        this.pdfFileName = pdfFileName
        this.formBodyParameters = formBodyParameters
        this.isEncodedBase64 = isEncodedBase64
    }

    constructor(pdfDownloadUrl: String,pdfFileName: String?){
        this.pdfDownloadUrl = pdfDownloadUrl
        this.pdfFileName = pdfFileName
        formBodyParameters = null
        isEncodedBase64 = false
    }
}
