/*
 * Checks the PDF download path of the interceptor view model, using the real download use cases
 * over a fake FileStore whose answers come from a queue. Events are collected on the main scope
 * and arrive only once the main looper is idled, so both downloads are started before anything is
 * asserted. The test then checks the order of the requested URLs, a Success event carrying the
 * file name, an Error event carrying the server message, and that the loader is off at the end.
 */
package com.calnono.one.pl.webview.ui.feature.home.interceptor

import android.os.Looper
import app.config.SettingsStore
import app.core.result.Result2
import app.pl.model.DomainError
import app.storage.files.FileStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import com.calnono.one.pl.webview.ui.feature.home.interceptor.PolandInterceptorWebViewViewModel.Event
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.config.PdfDownloadConfig

@RunWith(RobolectricTestRunner::class)
class PolandInterceptorWebViewViewModelTest {

    @Test
    fun `a PDF link is downloaded to its file name, a failed download shows the server message`() {
        val io = UnconfinedIoDispatchers
        // Answers are taken in call order: the first download gets the success, the second gets
        // the 404 failure whose message is No document.
        val answers = ArrayDeque(listOf<Result2<Unit, DomainError>>(Result2.Success(Unit), Result2.Failure(DomainError("404", "No document"))))
        val urls = mutableListOf<Any?>()
        // check fails the test if the use cases reach any other FileStore method; the first
        // argument of each call is kept as the requested URL.
        val files = fake<FileStore> { n, a -> check(n == "downloadWithParameters") { n }; urls += a[0]; answers.removeFirst() }
        val viewModel = PolandInterceptorWebViewViewModel(
            DownloadPdfDocumentUseCase(files, io), DownloadEncodedPdfDocumentUseCase(files, io), fake<GlobalErrorMapper>(), fake<SettingsStore>()
        )
        val events = mutableListOf<Event>()
        viewModel.observeEvents().onEach { events += it }.launchIn(MainScope())

        viewModel.downloadPdfWithLoader(PdfDownloadConfig("https://bank/doc", "statement.pdf"))
        viewModel.downloadPdfWithLoader(PdfDownloadConfig("https://bank/doc2", "other.pdf"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("https://bank/doc", "https://bank/doc2"), urls)
        assertEquals(listOf(Event.Success("statement.pdf"), Event.Error("No document")), events)
        // After both downloads end, the failed one included, showLoader is back to false.
        assertFalse(viewModel.state.value.showLoader)
    }
}
