/*
 * Saves a base64 string through FileStore and emits one Result when collected: a failure passes
 * the store's error through unchanged, while success yields the cache directory rather than the
 * saved file.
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

class DecodeBase64PdfUseCase(
    private val pdfRepository: FileStore
) {

    fun execute(base64: String): Flow<Result<File, WebEngineError>> = flow {

        pdfRepository.saveBase64(base64).run {
            // The Success payload is ignored; only which branch is taken matters.
            when (this) {
                is Result.Failure -> emit(failure(this.error))
                is Result.Success -> emit(
                    success(
                        pdfRepository.cacheDir
                    )
                )
            }
        }
    }
}
