/*
 * Runs SaveDocumentUseCase with an AppRepository fake that logs savePdfFile and copyFile and
 * throws on any other call.
 */
package app.openwebview

import app.documents.DocumentsRepositoryImpl
import app.repository.AppRepository
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.LocalResponse

/** A document the web view hands over in Base64 is saved and then copied under its file name. */
@RunWith(RobolectricTestRunner::class)
class SaveDocumentUseCaseTest {

    private val calls = mutableListOf<String>()
    /**
     * Both repository methods answer LocalResponse(true), so the run is ok once each step has been
     * called.
     */
    private val useCase = SaveDocumentUseCase(DocumentsRepositoryImpl(fake()), fake<AppRepository> { name, args ->
        when (name) {
            "savePdfFile" -> { calls += "save ${(args[0] as ByteArray).toList()} ${args[1]}"; LocalResponse(true) }
            "copyFile" -> { calls += "copy ${args[0]} ${args[1]}"; LocalResponse(true) }
            else -> error(name)
        }
    })

    @Test
    fun decodedDocumentIsSavedAndCopiedUnderItsName() {
        // The saved bytes must be the decoded payload, saved first under the fixed name
        // documento.pdf and then copied to offer.pdf, in that order.
        assertTrue(useCase.setRequestValues(SaveDocumentUseCase.SaveDocumentRequest("offer.pdf", "AQI=")).run().isOkResult)
        assertEquals(listOf("save [1, 2] documento.pdf", "copy documento.pdf offer.pdf"), calls)
    }
}
