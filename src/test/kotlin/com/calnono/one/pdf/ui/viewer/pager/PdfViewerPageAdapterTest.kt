package com.calnono.one.pdf.ui.viewer.pager

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A document the renderer cannot open gives a pager with no pages, and the viewer is told once
 * through its render-error callback (so nothing is bound and no page is ever loaded).
 */
@RunWith(RobolectricTestRunner::class)
class PdfViewerPageAdapterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    @Test
    fun aFileThatIsNotAPdfHasNoPagesAndReportsTheError() {
        val file = File(context.cacheDir, "statement.pdf").apply { writeText("not a pdf") }
        var errors = 0

        val adapter = PdfViewerPageAdapter(context, scope, file, 1200) { errors++ }

        assertEquals(0, adapter.itemCount)
        assertEquals(1, errors)
    }

    @Test
    fun aMissingFileHasNoPagesAndReportsTheError() {
        var errors = 0

        val adapter = PdfViewerPageAdapter(context, scope, File(context.cacheDir, "absent.pdf"), 1200) { errors++ }

        assertEquals(0, adapter.itemCount)
        assertEquals(1, errors)
    }
}
