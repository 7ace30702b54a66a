/*
 * Saves an encoded picture with the image processor under Robolectric, then checks where the file
 * goes, its name, its scaled size and the Base64 text returned with it.
 */
package app.jallarel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageProcessorImplTest {

    @Test
    fun savedImageLandsInPicturesUnderItsLastNameSegmentFittedToDefaultBounds() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val png = ByteArrayOutputStream().also {
            // A 2000 × 1000 PNG, larger than the bounds it gets fitted to.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()

        // The name carries parent-directory segments, yet only "photo.jpg" is used. The third
        // argument is null, so the default bounds apply.
        val (base64, file) = ImageProcessorImpl(context).saveImage(png, "../../photo.jpg", null)

        assertEquals(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.parentFile)
        assertEquals("photo.jpg", file.name)
        val saved = BitmapFactory.decodeFile(file.path)
        // Scaling by 1280 / 2000 = 0.64 keeps the 2:1 shape, since 1000 × 0.64 = 640.
        assertEquals(1280 to 640, saved.width to saved.height)
        // The returned Base64 text holds no line breaks.
        assertEquals(false, base64.contains('\n'))
    }
}
