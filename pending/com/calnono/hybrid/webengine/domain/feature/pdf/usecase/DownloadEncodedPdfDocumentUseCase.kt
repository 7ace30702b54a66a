/*
 * Downloads a PDF for the given input via FileStore.download and emits one Result per collection,
 * forwarding the failure error or, on success, the cache directory instead of the downloaded file.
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

class DownloadEncodedPdfDocumentUseCase(
    private val pdfRepository: FileStore
) {
    fun execute(input: String): Flow<Result<File, WebEngineError>> = flow {
        // This runs only when the flow is collected.
        pdfRepository.download(input)
            .run {
                when (this) {
                    is Result.Failure -> emit(failure(this.error))
                    is Result.Success -> emit(success(pdfRepository.cacheDir))
                }
            }
    }
}
