/*
 * Downloads a document from a URL with optional parameters and emits one Result: FileStore's error
 * on failure, the cache directory on success.
 */
package com.calnono.hybrid.webengine.domain.feature.pdf.usecase

import app.files2.FileStore
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import com.calnono.hybrid.webengine.domain.WebEngineError
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadPdfDocumentUseCase(
    private val pdfRepository: FileStore,
) {

    fun execute(input: Input): Flow<Result<File, WebEngineError>> = flow {
        // Parameters are forwarded as given, null included.
        pdfRepository.downloadWithParameters(input.url, input.parameters)
            .run {
                when (this) {
                    is Result.Failure -> emit(failure(this.error))
                    is Result.Success -> emit(success(pdfRepository.cacheDir))
                }
            }
    }

    /**
     * Bundles the URL and an optional parameter map so execute takes a single argument.
     */
    data class Input(
        val url: String,
        val parameters: Map<String, String>?
    )
}
