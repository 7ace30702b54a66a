/*
 * Implements FileStore for PDF documents. It fetches or decodes data through ResourceLoader and
 * writes successful byte responses to the single PDF_NAME file via PdfLocalDataSource. Every save
 * path ends in storeResponse, so a later save replaces the previous document.
 */
package pdf.documents

import api.result.ApiResult
import app.files2.FileStore
import app.result.Result2
import app.result.ResultFactory
import com.calnono.hybrid.webengine.domain.WebEngineError
import web.fetch.ResourceLoader
import java.io.File
import java.nio.charset.Charset

class PdfDocumentSourceImpl(
    private val pdfFileDataSource: PdfLocalDataSource,
    private val documentsRepository: ResourceLoader,
) : FileStore {

    override fun saveBase64(base64: String): Result2<Unit, WebEngineError> {
        val result= documentsRepository.decodeBase64(base64)
        return storeResponse(result)
    }

    override fun getCacheDir(): File {
      return  pdfFileDataSource.getFile(PdfLocalDataSource.PDF_NAME)
    }
    override fun getFile(fileName: String): File {
       return  pdfFileDataSource.getFile(fileName)
    }

    override fun downloadWithParameters(
        url: String,
        map: Map<String, String>?
    ): Result2<Unit, WebEngineError> {
        // A non-null map sends its parameters with postForm; null falls back to a plain byte
        // fetch.
        val result = if(map != null) {
            documentsRepository.postForm(url,map)
        }else {
            documentsRepository.fetchBytes(url)
        }
        return storeResponse(result)
    }

    override fun download(url: String): Result2<Unit, WebEngineError> {
        val result = documentsRepository.fetchBytes(url)
        // The fetched bytes are read as text in the platform default charset and passed to
        // saveBase64 for decoding. A null body becomes an empty string.
        return if (result.isSuccess) {
            val responseData  =  result.responseData as ByteArray?

            saveBase64(
                responseData?.let { String(it, Charset.defaultCharset()) } ?: ""
            )
        } else {
            ResultFactory.failure(
                WebEngineError(result.errorCode.toString(), result.errorMessage ?: "")
            )
        }
    }

    override fun deleteFile(dest: String): Boolean {

        return pdfFileDataSource.copyFile(PdfLocalDataSource.PDF_NAME,dest)

    }



    private fun storeResponse(result: ApiResult): Result2<Unit, WebEngineError> {
        // A success with no byte data still reports success without writing anything. Failures
        // carry the error code as text, and an empty message when none is given.
        return if (result.isSuccess) {
            val responseData  =  result.responseData as ByteArray?
            responseData?.let {
                pdfFileDataSource.savePdf(it, PdfLocalDataSource.PDF_NAME)
            }
            ResultFactory.success(Unit)
        } else {
            ResultFactory.failure(
                WebEngineError(result.errorCode.toString(), result.errorMessage ?: "")
            )
        }
    }

}
