/*
 * Saves base64 content through FileStore, then returns a File for the given name only if the name
 * is a bare file name and deleteFile on it reports true; every other outcome emits a generic
 * WebEngineError.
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

internal class DownloadBase64FileUseCase(
    private val pdfRepository: FileStore
) {

    fun execute(
        base64: String,
        fileName: String
    ): Flow<Result<File, WebEngineError>> = flow {

        // These results are not used; the unmodified input is saved below
        base64
            .replace("data:application/pdf;base64,", "")
            .also {
                if (!fileName.lowercase().endsWith(".pdf"))
                    Unit
            }

        // The input string is passed exactly as received, including any data-URI prefix.
        pdfRepository.saveBase64(base64)
            .run {
                when (this) {
                    is Result.Failure -> emit(failure(this.error))

                    is Result.Success -> {
                        // Because && short-circuits, deleteFile is never called for names that
                        // fail isPlainFileName.
                        if (isPlainFileName(fileName) && pdfRepository.deleteFile(fileName)) {
                            emit(
                                success(pdfRepository.getFile(fileName))
                            )
                        } else {
                            emit(
                                failure(WebEngineError())
                            )
                        }
                    }
                }
            }
    }

    /**
     * A name is plain when it is non-empty, not . or .., and has no parent part: "docs/a.pdf"
     * gives File name "a.pdf", which differs from the input, so it is rejected.
     */
    private fun isPlainFileName(name: String): Boolean =
        name.isNotEmpty() && name != "." && name != ".." && File(name).name == name
}
