/*
 * Runs DownloadDocumentUseCase over a DocumentsRepositoryImpl whose fetcher is a recording fake,
 * and over an AppRepository fake that accepts only savePdfFile. It checks which fetch each HTTP
 * method picks and what gets saved.
 */
package app.openwebview

import app.documents.DocumentFetcher
import app.documents.DocumentsRepositoryImpl
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import com.calnono.one.documents.DocumentsException
import es.landatec.apps.domain.domain_objects.types.HttpMethodType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import response.LocalResponse

class DownloadDocumentUseCaseTest {

    private val calls = mutableListOf<String>()
    private val saved = mutableMapOf<String, ByteArray>()

    /**
     * The fetcher logs each call as its name and argument list, then returns two bytes or throws
     * DocumentsException; the save fake stores the bytes under argument 1.
     */
    private fun useCase(fail: Boolean) = DownloadDocumentUseCase(
        DocumentsRepositoryImpl(fake<DocumentFetcher> { name, args ->
            calls += "$name ${args.toList()}"
            if (fail) throw DocumentsException("gone") else byteArrayOf(1, 2)
        }),
        fake<AppRepository> { name, args ->
            check(name == "savePdfFile"); saved[args[1] as String] = args[0] as ByteArray; LocalResponse(true)
        }
    )

    @Test
    fun postedDocumentIsFetchedWithItsParamsAndSaved() {
        val request = DownloadDocumentUseCase.DownloadDocumentRequest("https://host/doc", null, "Doc", HttpMethodType.POST)

        assertTrue(useCase(false).setRequestValues(request).run().isOkResult)
        // POST picks fetchDocumentWithHeaders, with the null second request value arriving as an
        // empty map, and the file is saved as documento.pdf, not under the title Doc.
        assertEquals(listOf("fetchDocumentWithHeaders [https://host/doc, {}]"), calls)
        assertEquals(listOf<Byte>(1, 2), saved.getValue("documento.pdf").toList())
    }

    @Test
    fun failedFetchIsAnErrorAndNothingIsSaved() {
        val request = DownloadDocumentUseCase.DownloadDocumentRequest("https://host/doc", null, "Doc", HttpMethodType.GET)

        assertFalse(useCase(true).setRequestValues(request).run().isOkResult)
        // GET calls fetchDocument with the URL only, and its exception makes the result an error
        // before any save happens.
        assertEquals(listOf("fetchDocument [https://host/doc]"), calls)
        assertTrue(saved.isEmpty())
    }
}
