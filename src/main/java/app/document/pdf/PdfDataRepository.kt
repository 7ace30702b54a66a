/*
 * Implements FileStore for PDFs by fetching document data through DocumentRequests. On success it
 * writes the bytes via PdfLocalDataSource under the fixed FILE_NAME, so each save replaces the
 * previous one. A failed request becomes a DomainError carrying the error code as text and the
 * error message. Anvil binds this class as the app-scoped FileStore.
 */
package app.document.pdf

import com.squareup.anvil.annotations.ContributesBinding
import app.documents.DocumentRequests
import app.pl.model.DomainError
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.storage.files.FileStore
import java.nio.charset.Charset

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class PdfDataRepository(
    private val pdfLocalDataSource: PdfLocalDataSource,
    private val documentsRepository: DocumentRequests
) : FileStore {
    override fun saveBase64(base64: String): Result2<Unit, DomainError> {
        val pdfBytes = documentsRepository.requestDocumentAsync(base64)
        return if (pdfBytes.isSuccess) {
            // responseData must be a ByteArray; any other type makes the cast throw, and neither
            // that nor an I/O error from savePdf is caught here.
            pdfLocalDataSource.savePdf(pdfBytes.responseData as ByteArray, FILE_NAME)
            success(Unit)
        } else {
            failure(DomainError(pdfBytes.errorCode.toString(), pdfBytes.errorMessage))
        }
    }

    override fun getCacheDirectory() = pdfLocalDataSource.getFile(FILE_NAME)

    override fun downloadWithParameters(
        url: String,
        parameters: Map<String, String>?
    ): Result2<Unit, DomainError> {
        // The headers request is used whenever parameters is non-null, even when the map is empty.
        val result = if (parameters != null) documentsRepository.requestDocumentWithHeaders(url, parameters)
            else documentsRepository.requestDocument(url)
        return if (result.isSuccess) {
            pdfLocalDataSource.savePdf(result.responseData as ByteArray, FILE_NAME)
            success(Unit)
        } else {
            failure(DomainError(result.errorCode.toString(), result.errorMessage))
        }
    }

    override fun download(url: String): Result2<Unit, DomainError> {
        val pdfBytes = documentsRepository.requestDocument(url)
        return if (pdfBytes.isSuccess) {
            // The response bytes are decoded as text in the platform default charset, and that
            // text goes to saveBase64. The file on disk therefore comes from requestDocumentAsync,
            // not straight from these bytes.
            saveBase64(String(pdfBytes.responseData as ByteArray, Charset.defaultCharset()))
        } else {
            failure(DomainError(pdfBytes.errorCode.toString(), pdfBytes.errorMessage))
        }
    }

    // Copies the cached PDF to dest inside the cache directory.
    override fun deleteFile(dest: String) = pdfLocalDataSource.copyFile(FILE_NAME, dest)
}
