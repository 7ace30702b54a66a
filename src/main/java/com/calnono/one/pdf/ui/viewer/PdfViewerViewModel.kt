/*
 * Maps the PDF load and share use cases to flows of ViewerState for the viewer screen. Each result
 * becomes a state, and any upstream exception is caught and mapped to GlobalError, so collectors
 * receive a state instead of an exception.
 */
package com.calnono.one.pdf.ui.viewer

import androidx.lifecycle.ViewModel
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.flow.prepare
import com.calnono.one.pdf.domain.usecase.GetPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.SharePdfDocumentUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform

@ContributesMultibinding(
    AppScope::class,
    boundType = ViewModel::class
)
class PdfViewerViewModel(
    private val getPdfDocumentUseCase: GetPdfDocumentUseCase,
    private val sharePdfDocumentUseCase: SharePdfDocumentUseCase,
    private val globalErrorMapper: GlobalErrorMapper
) : ViewModel() {

    fun getPdf(): Flow<ViewerState> = getPdfDocumentUseCase.prepare()
        .transform {
            // Existence is checked when the file is emitted, so a File for a missing path yields
            // Unavailable instead of Success.
            if (it.exists()) emit(ViewerState.Success(it))
            else emit(ViewerState.Unavailable)
        }.catch {
            emit(ViewerState.GlobalError(globalErrorMapper.map(it)))
        }

    fun sharePdf(name: CharSequence): Flow<ViewerState> =
        sharePdfDocumentUseCase.prepare(name.toString())
            .transform { wasShared ->
                if (wasShared) {
                    emit(ViewerState.Shared)
                } else {
                    // A false share result reuses Unavailable, so collectors cannot tell it apart
                    // from a missing file.
                    emit(ViewerState.Unavailable)
                }
            }.catch {
                emit(ViewerState.GlobalError(globalErrorMapper.map(it)))
            }

    sealed class ViewerState {
        object Unavailable : ViewerState()
        data class GlobalError(val globalErrorType: GlobalErrorType) : ViewerState()
        object Shared : ViewerState()
        data class Success(val file: File) : ViewerState()
    }
}
