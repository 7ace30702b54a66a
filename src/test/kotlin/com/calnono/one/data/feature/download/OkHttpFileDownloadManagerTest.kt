package com.calnono.one.data.feature.download

import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's file downloader (OkHttpFileDownloadManager, built by its factory over a plain OkHttp client), against a
 * loopback server: a downloaded body lands in the destination file and counts as done; an empty body leaves an empty
 * file and counts as failed; a call that cannot reach its server gives false instead of throwing and leaves the
 * destination as it was.
 */
@RunWith(RobolectricTestRunner::class)
class OkHttpFileDownloadManagerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private val downloader = OkHttpFileDownloadManagerFactory.newInstance(OkHttpClient(), UnconfinedDispatchers)

    @Test
    fun aDownloadedBodyIsWrittenToTheDestination() = runBlocking {
        server.enqueue(MockResponse().setBody("%PDF-1.4 receipt"))
        val destination = folder.newFile("receipt.pdf")

        assertTrue(downloader.downloadFile(server.url("/files/receipt.pdf").toString(), destination))
        assertEquals("%PDF-1.4 receipt", destination.readText())
        assertEquals("/files/receipt.pdf", server.takeRequest(30, TimeUnit.SECONDS)!!.path)
    }

    @Test
    fun anEmptyBodyOrAnUnreachableServerIsAFailure() = runBlocking {
        server.enqueue(MockResponse().setBody(""))
        val empty = File(folder.root, "empty.pdf")
        assertFalse(downloader.downloadFile(server.url("/empty").toString(), empty))
        assertTrue(empty.exists())
        assertEquals(0L, empty.length())

        val kept = folder.newFile("kept.pdf").apply { writeText("old") }
        val unreachable = server.url("/gone").toString()
        server.shutdown()
        assertFalse(downloader.downloadFile(unreachable, kept))
        assertEquals("old", kept.readText())
    }
}
