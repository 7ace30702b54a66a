/*
 * Runs OperationExecutor under Robolectric with a listener that records each result and fails the
 * test on any error. One DownloadFile must end as one enqueued DownloadManager request, followed
 * by one null result.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.download.DownloadFile
import eu.pelravex.vas.download.Downloadable.FileType
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperationExecutorTest {

    @Test
    fun enqueuesTheDownloadThenReportsAnEmptyResult() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // With Void? the only possible result is null, so a list holding one null counts a single
        // callback.
        val results = mutableListOf<Void?>()
        val listener = object : ResultErrorListener<Void?, Void?> {
            override fun onResult(result: Void?) { results.add(result) }
            override fun onError(error: Void?) = throw AssertionError("no error expected")
        }

        OperationExecutor(context, listener).execute(DownloadFile("statement", "https://example.test/s.pdf", FileType.PDF))

        val manager = context.getSystemService(DownloadManager::class.java)
        // The shadow DownloadManager counts the requests that were enqueued.
        assertEquals(1, shadowOf(manager).requestCount)
        assertEquals(listOf<Void?>(null), results)
    }
}
