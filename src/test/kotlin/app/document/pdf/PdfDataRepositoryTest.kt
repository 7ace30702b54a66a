/*
 * A fake DocumentFetcher stands in for the network: it logs each call and answers by path. A
 * temporary folder serves as the cache directory of PdfLocalDataSource. Each use case runs on
 * unconfined dispatchers, and its flow emits one Result2, which single() reads. The checks then
 * look at the result, the files on disk and the fetch log.
 */
package app.document.pdf

import app.core.result.Result2
import app.documents.DocumentFetcher
import app.documents.DocumentsRepositoryImpl
import app.pl.model.DomainError
import com.calnono.flame.testing.fake
import com.calnono.one.documents.DocumentsException
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pdf.domain.usecase.DownloadBase64FileUseCase
import com.calnono.one.pdf.domain.usecase.DownloadEncodedPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.DownloadPdfDocumentUseCase
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The PDF screens' documents through the app's repositories (PdfDataRepository over PdfLocalDataSource and
 * DocumentsRepositoryImpl): a Base64 document is decoded into the one cached PDF and copied under the name it is shared
 * with; an address that serves Base64 text is fetched, then decoded; a plain address is fetched with or without
 * headers as the parameters are given; a failed fetch or bad Base64 is a DomainError and leaves the cached PDF as it was.
 */
@RunWith(RobolectricTestRunner::class)
class PdfDataRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The bytes every successful path must leave in the cached PDF.
     */
    private val pdf = "%PDF-1.4".toByteArray()
    /**
     * Base64 text that the assertions expect to decode to exactly the pdf bytes.
     */
    private val base64 = "JVBERi0xLjQ="
    /**
     * One entry per fetcher call, in call order.
     */
    private val fetched = mutableListOf<String>()

    /**
     * n is the called method's name and a its arguments. "/encoded" answers with Base64 text, so
     * the repository must decode it; "/statement" answers with raw PDF bytes; any other path
     * throws DocumentsException.
     */
    private val fetcher = fake<DocumentFetcher> { n, a ->
        fetched += "$n ${a[0]}" + (a.getOrNull(1)?.let { " $it" } ?: "")
        when (a[0]) {
            "/encoded" -> base64.toByteArray()
            "/statement" -> pdf
            else -> throw DocumentsException("gone")
        }
    }

    @Test
    fun documentsAreDecodedOrFetchedIntoTheCachedPdf() = runBlocking {
        val dir = folder.root
        val repository = PdfDataRepository(PdfLocalDataSource(dir), DocumentsRepositoryImpl(fetcher))
        // The single fixed file that every successful download writes.
        val cached = File(dir, "documento.pdf")

        assertEquals(Result2.Success(Unit),
            DownloadBase64FileUseCase(repository, UnconfinedIoDispatchers).prepare(DownloadBase64FileUseCase.Input(base64, "statement.pdf")).single())
        assertEquals(pdf.toList(), File(dir, "statement.pdf").readBytes().toList())
        assertEquals(pdf.toList(), cached.readBytes().toList())
        // Decoding Base64 that is already in hand needs no fetch.
        assertEquals(emptyList<String>(), fetched)

        // Deleting the cached PDF before each step proves that the next call wrote it again.
        cached.delete()
        assertEquals(Result2.Success(Unit), DownloadEncodedPdfDocumentUseCase(repository, UnconfinedIoDispatchers).prepare("/encoded").single())
        assertEquals(pdf.toList(), cached.readBytes().toList())

        val download = DownloadPdfDocumentUseCase(repository, UnconfinedIoDispatchers)
        cached.delete()
        assertEquals(Result2.Success(Unit), download.prepare(DownloadPdfDocumentUseCase.Input("/statement")).single())
        // Passing a headers map makes the repository call fetchDocumentWithHeaders instead of
        // fetchDocument.
        assertEquals(Result2.Success(Unit), download.prepare(DownloadPdfDocumentUseCase.Input("/statement", mapOf("token" to "t1"))).single())
        assertEquals(listOf("fetchDocument /encoded", "fetchDocument /statement", "fetchDocumentWithHeaders /statement {token=t1}"), fetched)
        assertEquals(pdf.toList(), cached.readBytes().toList())
    }

    @Test
    fun aFailedFetchOrBadBase64IsADomainErrorAndSavesNothing() = runBlocking {
        val dir = folder.root
        val repository = PdfDataRepository(PdfLocalDataSource(dir), DocumentsRepositoryImpl(fetcher))

        // A thrown fetch and undecodable text both end as this same failure value.
        assertEquals(Result2.Failure(DomainError("0", "")),
            DownloadPdfDocumentUseCase(repository, UnconfinedIoDispatchers).prepare(DownloadPdfDocumentUseCase.Input("/gone")).single())
        assertEquals(Result2.Failure(DomainError("0", "")), DownloadEncodedPdfDocumentUseCase(repository, UnconfinedIoDispatchers).prepare("/gone").single())
        assertEquals(Result2.Failure(DomainError("0", "")),
            DownloadBase64FileUseCase(repository, UnconfinedIoDispatchers).prepare(DownloadBase64FileUseCase.Input("not base64!", "statement.pdf")).single())
        // Neither the cached PDF nor the shared copy is created by any failing call.
        assertFalse(File(dir, "documento.pdf").exists())
        assertFalse(File(dir, "statement.pdf").exists())
    }
}
