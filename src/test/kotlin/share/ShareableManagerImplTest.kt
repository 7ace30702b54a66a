/*
 * Checks that ShareableManagerImpl.shareFile starts an activity whose wrapped send intent points
 * at a cached file through the app's ".provider" authority, declares the PDF type and grants read
 * access. Robolectric records the started activity, so the test can take the inner intent out of
 * EXTRA_INTENT.
 */
package share

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareableManagerImplTest {

    @Test
    fun sharesTheCachedPdfThroughTheAppsFileProvider() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The file has to exist in cacheDir for it to be served under the "cache/statement.pdf"
        // provider path.
        val file = File(context.cacheDir, "statement.pdf").apply { writeText("pdf") }

        ShareableManagerImpl(context).shareFile(file)

        val send = shadowOf(context).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://${context.packageName}.provider/cache/statement.pdf",
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        assertEquals("application/pdf", send.type)
        // Masks the flags, so any other flags on the intent do not affect the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
