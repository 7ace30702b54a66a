/*
 * Converts document requests into ApiResponse values. URL requests go through the injected
 * DocumentFetcher, while base64 content is decoded locally. Results are wrapped in OkApiResponse,
 * and caught failures become an ErrorApiResponse with no details.
 */
package app.documents

import app.codec2.Base64Helper
import injection.config.AppScope
import app.response.ApiResponse
import app.response.ErrorApiResponse
import app.response.OkApiResponse
import com.calnono.one.documents.DocumentsException
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Implementation of [DocumentRequests].
 *
 * @param documentsNetDataSource the data source to get the document.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class DocumentsRepositoryImpl(
    private val documentsNetDataSource: DocumentFetcher
) : DocumentRequests {

    /**
     * Only DocumentsException is caught. Any other exception thrown by the fetcher reaches the
     * caller.
     */
    override fun requestDocument(url: String): ApiResponse<ByteArray> =
        try {
            val documentBytearray = documentsNetDataSource.fetchDocument(url)

            OkApiResponse(documentBytearray)
        } catch (exception: DocumentsException) {
            ErrorApiResponse()
        }

    override fun requestDocumentWithHeaders(
        url: String,
        parameters: Map<String, String>
    ): ApiResponse<ByteArray> =
        try {
            // The parameters map is handed to the fetcher unchanged, and errors are handled
            // exactly as in requestDocument.
            val documentBytearray = documentsNetDataSource.fetchDocumentWithHeaders(url, parameters)

            OkApiResponse(documentBytearray)
        } catch (exception: DocumentsException) {
            ErrorApiResponse()
        }

    /**
     * Decoding runs on the calling thread and never touches the fetcher. Input that makes the
     * decoder throw IllegalArgumentException becomes an ErrorApiResponse, and the exception itself
     * is dropped.
     */
    override fun requestDocumentAsync(base64: String): ApiResponse<ByteArray> =
        try {
            val decodedDocumentContent = Base64Helper.decode(base64)

            OkApiResponse(decodedDocumentContent)
        } catch (exception: IllegalArgumentException) {
            ErrorApiResponse()
        }
}
