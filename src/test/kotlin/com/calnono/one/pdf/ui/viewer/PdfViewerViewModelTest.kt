/*
 * Builds the viewer model with get and share use cases over one fake FileStore whose only
 * permitted call is getCacheDirectory. The fake answers with whatever file the local variable
 * holds at call time. Switching that variable from an existing temp file to a path that was never
 * created exercises both outcomes of getPdf.
 */
package com.calnono.one.pdf.ui.viewer

import app.session.login.GlobalErrorMapperImpl
import app.storage.files.FileStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pdf.domain.usecase.GetPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.SharePdfDocumentUseCase
import com.calnono.one.pdf.ui.viewer.PdfViewerViewModel.ViewerState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

class PdfViewerViewModelTest {

    @Test
    fun aPdfOnDiskIsShownAndAMissingOneIsUnavailable() = runBlocking {
        val pdf = File.createTempFile("statement", ".pdf").apply { deleteOnExit() }
        // Same directory with a prefixed name and never written, so it does not exist.
        val missing = File(pdf.parentFile, "missing-${pdf.name}")
        var file = pdf
        val store = fake<FileStore> { n, _ -> check(n == "getCacheDirectory"); file }
        val viewModel = PdfViewerViewModel(GetPdfDocumentUseCase(store, UnconfinedDispatchers), SharePdfDocumentUseCase(store, UnconfinedDispatchers), GlobalErrorMapperImpl())
        assertEquals(listOf(ViewerState.Success(pdf)), viewModel.getPdf().toList())
        file = missing
        assertEquals(listOf(ViewerState.Unavailable), viewModel.getPdf().toList())
    }
}
