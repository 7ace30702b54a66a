/*
 * Builds a real download manager whose collaborators record each call into the lists below, then
 * answers chunk requests by hand. Chunk requests are parked in pendingChunks and answered oldest
 * first by reply, which idles the main looper so the next step (another chunk, saving, the next
 * file) runs before the assertions. The IO scheduler is swapped for trampoline so IO work runs on
 * the test thread. Files land in filesDir/download, which is deleted after each test so every name
 * is free again.
 */
package com.zennotor.vcc.shared.business.file

import app.config4.InteractionConfig
import app.pelvitor.PelvitorConfiguration
import com.calnono.flame.testing.fake
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.rest.FileSendingFinishedRequest
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.GetFileChunkRequest
import com.zennotor.vcc.android.rest.GetFileChunkResponse
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.SendFileStartedDTO
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider
import file.events.FileTransmissionFinishedEvent
import file.events.SendFileStartedDtoEvent
import fileTransfer.events.FileDownloadAddedEvent
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Date

/**
 * Attachments are downloaded one at a time in chunks and saved under the app's download directory with the first
 * free name; the saved path is mapped to the file id (and kept in the offline cache by user hash); a download that
 * keeps failing ends with an error, saves nothing and lets the next one start.
 */
@RunWith(RobolectricTestRunner::class)
class VccFileDownloadManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Everything published to the event aggregator, in order; tests filter it by event type.
     */
    private val published = mutableListOf<Any?>()
    /**
     * Each getFileChunk call as "id@offset+size".
     */
    private val chunkRequests = mutableListOf<String>()
    /**
     * Success and error callbacks of each unanswered chunk request, oldest first.
     */
    private val pendingChunks = mutableListOf<Pair<Action1<GetFileChunkResponse>, Action1<Exception>>>()
    /**
     * Each history-service chunk call as "id@offset".
     */
    private val historyRequests = mutableListOf<String>()
    /**
     * Each finish request sent to the server as "id result".
     */
    private val finishedRequests = mutableListOf<String>()
    /**
     * Each updateFilePath call on the files manager as "id=path".
     */
    private val updatedPaths = mutableListOf<String>()
    /**
     * Each onDownloadFileFinished as "id path"; a failed download shows a null path.
     */
    private val finishedFiles = mutableListOf<String>()

    /**
     * Zero interval and throttle so nothing waits, and an error threshold of 1; of the chunk sizes
     * 2 and 4, the first request uses 4.
     */
    private val transmission = object : IFileTransmissionConfiguration {
        override fun getFileTransmissionMinimumIntervalMs() = 0
        override fun getFileTransmissionErrorThreshold() = 1
        override fun getFileTransmissionChunkSizeReductionThrottleTimeMs() = 0
        override fun getFileTransmissionChunkSizes(): IntArray? = intArrayOf(2, 4)
    }

    /**
     * Only the user hash varies; managers built with the same hash share the offline cache,
     * another hash does not see it.
     */
    private fun launch(userHash: String) = InteractionConfig(PelvitorConfiguration(
        "1.0", "http://127.0.0.1/", "ws://127.0.0.1/", InteractionType.Chat, false, false, "entry", "subject",
        "", false, false, "key", false, false, false, false, false, false, null, userHash, null, null, null, null,
        false, false, false, 0L, false, false, false, false, false, false, false, false, null, false, false,
        false, false, false))

    /**
     * Each fake answers only the method names it lists and throws through error for any other, so
     * an unexpected call fails the test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun manager(userHash: String = "user-1") = VccFileDownloadManager(
        context,
        fake<IInteractionEventAggregator> { _, args -> published += args[0]; null },
        fake<IClientApplicationConfigurationProvider> { name, _ ->
            if (name == "getFileTransmissionConfiguration") transmission else error(name)
        },
        fake<IClientOperationService> { name, args ->
            when (name) {
                "getFileChunk" -> {
                    // The request is recorded but not answered; the test later calls its success
                    // or error callback.
                    val request = args[0] as GetFileChunkRequest
                    chunkRequests += "${request.fileId}@${request.offset}+${request.size}"
                    // args[1] is the success callback and args[2] the error callback.
                    pendingChunks += args[1] as Action1<GetFileChunkResponse> to args[2] as Action1<Exception>
                }
                "fileSendingFinished" -> (args[0] as FileSendingFinishedRequest).let { finishedRequests += "${it.fileId} ${it.result}" }
                else -> error(name)
            }
            null
        },
        fake<ChatComponent>(),
        launch(userHash),
        PublishSubject.create<SendFileStartedDtoEvent>(),
        PublishSubject.create(),
        fake<PlaybackRateEventsProvider> { _, _ -> PublishSubject.create<Any>() },
        fake<FilesManager> { name, args -> if (name == "updateFilePath") updatedPaths += "${args[0]}=${args[1]}" else error(name); null },
        fake<ICustomerFileDownloadService> { name, args ->
            if (name == "getHistoryFileChunk") {
                // History chunks are answered at once with the two bytes 9, 9, so a 2-byte
                // historical file completes after one request without help from the test.
                historyRequests += (args[0] as GetFileChunkRequest).let { "${it.fileId}@${it.offset}" }
                (args[1] as Action1<GetFileChunkResponse>).call(GetFileChunkResponse().apply { bytes = byteArrayOf(9, 9) })
            } else error(name)
            null
        }
    ).apply {
        // The step listener records finished downloads, including failed ones.
        addOnFileDownloadStepListener(object : OnFileDownloadStepListener {
            override fun onStartDownloadingNextFile(currentTransfer: VccFileDownloader) = Unit
            override fun onDownloadFileFinished(fileTransmissionInfo: FileTransmissionInfo) {
                finishedFiles += "${fileTransmissionInfo.fileId} ${fileTransmissionInfo.path}"
            }
        })
    }

    /**
     * The extension carries a leading dot and the saved file is named name plus ".pdf".
     */
    private fun event(id: String, name: String, size: Int) = SendFileStartedDtoEvent(SendFileStartedDTO().apply {
        fileId = id; this.name = name; fullName = name; extension = ".pdf"; this.size = size; sendDate = Date(0)
    })

    /**
     * Answers the oldest parked request, then idles the looper so the manager's follow-up step
     * runs.
     */
    private fun reply(vararg bytes: Byte) {
        pendingChunks.removeAt(0).first.call(GetFileChunkResponse().apply { this.bytes = bytes })
        ShadowLooper.idleMainLooper()
    }

    private fun download() = File(context.filesDir, "download")

    @Before
    fun inPlace() {
        // IO work now runs inline on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        // Removes the saved files so the next test starts with free names.
        download().deleteRecursively()
    }

    @Test
    fun attachmentsAreDownloadedOneAtATimeInChunksAndSavedUnderTheFirstFreeName() {
        val manager = manager()
        // f1 is 5 bytes and f2 is 2 bytes with the same name.
        manager.addToDownloadQueue(event("f1", "report", 5))
        manager.addToDownloadQueue(event("f2", "report", 2))
        // Both added events are published on enqueue, before the looper runs.
        assertEquals(2, published.filterIsInstance<FileDownloadAddedEvent>().size)
        ShadowLooper.idleMainLooper()
        // The largest chunk size first; the second file waits for the first.
        assertEquals(listOf("f1@0+4"), chunkRequests)
        // Both files count as current transfers while only f1 is being fetched.
        assertEquals(2, manager.getCurrentTransfers().size)
        assertTrue(manager.hasTransferingFiles())

        // First 4 bytes of f1; the next request still asks for 4 at offset 4, but the 1-byte reply
        // is all f1 has left, so the file completes.
        reply(1, 2, 3, 4)
        reply(5)
        val first = File(download(), "report.pdf")
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), first.readBytes())
        assertEquals(listOf("f1 Success"), finishedRequests)
        assertEquals(listOf("f1=${first.path}"), updatedPaths)
        // The same path can be looked up by id, by path and as a File.
        assertEquals(first.path, manager.savedIdFilesPathMap["f1"])
        assertEquals("f1", manager.getFileIdByPath(first.path))
        assertEquals(first, manager.getSavedFile("f1"))
        assertEquals(FileTransmissionFinishedResult.Success,
            published.filterIsInstance<FileTransmissionFinishedEvent>().single().fileTransmissionResult.sendFinished)

        // The next queued file starts when the first is saved; the same name gets a suffix.
        assertEquals(listOf("f1@0+4", "f1@4+4", "f2@0+4"), chunkRequests)
        // f2 was asked for 4 bytes but is only 2, so this one reply completes it.
        reply(7, 8)
        // report.pdf is already taken, so f2 is saved as report_2.pdf.
        val second = File(download(), "report_2.pdf")
        assertArrayEquals(byteArrayOf(7, 8), second.readBytes())
        assertEquals(listOf("f1 ${first.path}", "f2 ${second.path}"), finishedFiles)
        // Both files are counted once neither is transferring.
        assertEquals(2, manager.getFileCount())
        assertFalse(manager.hasTransferingFiles())
    }

    @Test
    fun failingDownloadsEndWithAnErrorAndHistoricalFilesUseTheHistoryService() {
        val manager = manager()
        manager.addToDownloadQueue(event("bad", "broken", 3))
        // Passing true sends this file through the history service; it waits until bad has ended.
        manager.addToDownloadQueue(event("old", "archive", 2), true)
        ShadowLooper.idleMainLooper()
        // Threshold 1: the first failure retries, the second ends the download.
        pendingChunks.removeAt(0).second.call(Exception("network"))
        ShadowLooper.idleMainLooper()
        pendingChunks.removeAt(0).second.call(Exception("network"))
        ShadowLooper.idleMainLooper()
        // The retry asks for offset 0 again, and the second error ends the download.
        assertEquals(listOf("bad@0+4", "bad@0+4"), chunkRequests)
        assertEquals(listOf("bad Error"), finishedRequests)
        assertNull(manager.getSavedFile("bad"))
        // A failed download never reaches the files manager with a path.
        assertTrue(updatedPaths.none { it.startsWith("bad=") })

        // The historical file comes through the history service and sends no finish request.
        assertEquals(listOf("old@0"), historyRequests)
        assertArrayEquals(byteArrayOf(9, 9), File(download(), "archive.pdf").readBytes())
        assertEquals(listOf("bad Error"), finishedRequests)
        // Downloads end in queue order; the failed one reports a null path.
        assertEquals(listOf("bad null", "old ${File(download(), "archive.pdf").path}"), finishedFiles)
    }

    @Test
    fun aNameLeavingTheDownloadDirectoryIsNotSavedAndSavedPathsSurviveInTheUsersCache() {
        val manager = manager()
        // A name that climbs out of the download directory.
        manager.addToDownloadQueue(event("esc", "../escape", 1))
        ShadowLooper.idleMainLooper()
        reply(1)
        // Nothing was written beside the download directory.
        assertFalse(File(context.filesDir, "escape.pdf").exists())
        // The id still gets an entry, holding an empty string instead of a path.
        assertEquals("", manager.savedIdFilesPathMap["esc"])

        manager.addToDownloadQueue(event("ok", "kept", 1))
        ShadowLooper.idleMainLooper()
        reply(2)
        val kept = File(download(), "kept.pdf")
        // persistToCache reports true after writing the saved paths under user-1.
        assertTrue(manager.persistToCache(context))

        // A new manager for the same user finds the saved file through the cache; another user does not.
        val again = manager()
        // A fresh manager knows nothing until it reads the cache.
        assertNull(again.getSavedFile("ok"))
        again.fetchFromCache(context)
        assertEquals(kept, again.getSavedFile("ok"))
        // Same cache storage, different user hash, so the saved path is not found.
        val other = manager("user-2")
        other.fetchFromCache(context)
        assertNull(other.getSavedFile("ok"))
    }
}
