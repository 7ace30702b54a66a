/*
 * Builds the summary downloader from a summary service, a party id source and a downloaded-files
 * source, plus a temporary target folder, and checks the paths it emits. The service answers its
 * callback at once, so blockingGet returns without waiting.
 */
package com.zennotor.vcc.shared.business.file.summary

import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.GetPdfSummaryRequest
import com.zennotor.vcc.android.rest.GetPdfSummaryResponse
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** The chat summary handed to the customer: the party's PDF transcript saved as conversation.pdf, followed by the files downloaded in the chat. */
class PelvitorChatSummaryDownloaderTest {

    /**
     * JUnit creates the folder before the test and deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun transcriptComesFirstThenDownloadedFiles() {
        val pdf = byteArrayOf(1, 2, 3)
        var askedParty: String? = null
        // A finished download whose stored path is /files/scan.jpg.
        val downloaded = PelviTorFile.Finished("f1", "scan", "jpg", 1, PelviTorFile.Type.DOWNLOAD, "/files/scan.jpg",
            ChatMessageSource.ConsultantAttachment, 0L, false)
        val downloader = PelvitorChatSummaryDownloader(
            fake { _, args ->
                askedParty = (args[0] as GetPdfSummaryRequest).partyId
                (args[1] as Action1<GetPdfSummaryResponse>).call(GetPdfSummaryResponse().apply { pdfFile = pdf }); null
            },
            fake { _, _ -> "P-1" },
            fake { _, _ -> listOf(downloaded) },
            folder.root)

        val files = downloader.getChatSummaryFiles().blockingGet()

        // The transcript path is absolute inside the folder; the downloaded file's stored path is
        // passed through as it is.
        assertEquals(listOf(File(folder.root, "conversation.pdf").absolutePath, "/files/scan.jpg"), files)
        assertArrayEquals(pdf, File(files[0]).readBytes())
        // The summary is requested for the party id given by the second collaborator.
        assertEquals("P-1", askedParty)
    }
}
