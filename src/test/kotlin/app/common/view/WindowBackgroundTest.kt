/*
 * Checks on a plain Robolectric activity that setWindowBackground leaves the decor view with a
 * two-layer drawable whose image layer holds a decoded bitmap.
 */
package app.common.view

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.app.AppCompatActivity
import app.activity.result.Ids
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The entry activities' window background (EntryPointActivity.onCreate calls setWindowBackground). */
@RunWith(RobolectricTestRunner::class)
class WindowBackgroundTest {

    @Test
    fun imageLayerBecomesTheDecodedBackgroundImage() {
        // setup() takes the activity through create, start and resume, so its window and decor
        // view exist before the call.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        activity.setWindowBackground()

        val layers = activity.window.decorView.background as LayerDrawable
        assertEquals(2, layers.numberOfLayers)
        // The image layer is found by its id rather than its position, so the check does not
        // depend on layer order.
        val image = layers.findDrawableByLayerId(Ids.windowBackgroundImageLayer) as BitmapDrawable
        assertNotNull(image.bitmap)
    }
}
