package app.bitmap

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapCapturerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val capturer = BitmapCapturerFactory.create { context }.get()

    @Test
    fun `a laid-out view is drawn into a bitmap of its size and a view without size gives none`() = runBlocking {
        val view = View(context).apply { setBackgroundColor(Color.RED) }
        assertNull(capturer.captureBitmap(view))

        view.layout(0, 0, 30, 20)
        val bitmap = capturer.captureBitmap(view)!!

        assertEquals(30 to 20, bitmap.width to bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(15, 10))
    }
}
