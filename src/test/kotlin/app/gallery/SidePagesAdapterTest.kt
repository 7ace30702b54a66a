package app.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.image4.ImageProvider
import app.image4.ImageProviderRequest
import app.pager.view.ZoomImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SidePagesAdapterTest {

    @Test
    fun `a page asks for its image and draws the loaded bitmap fitted and centred in its zoom view`() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val cache = BitmapLruCache.createForContext(context)
        val requested = mutableListOf<Int>()
        val adapter = SidePagesAdapter(object : ImageProvider {
            override fun requestImage(request: ImageProviderRequest) { requested += request.id }
            override fun onRequestFinished() {}
            override fun getCache() = cache
            override fun evictImage(imageId: Int) {}
            override fun getCount() = 2
        })
        val page = adapter.instantiateItem(FrameLayout(context), 1) as ZoomImageView
        assertEquals(listOf(1), requested)

        val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        adapter.onBitmapLoaded(1, image)
        page.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY))
        page.layout(0, 0, 100, 80)
        val drawn = mutableListOf<Pair<Bitmap, FloatArray>>()
        page.draw(object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
                drawn += bitmap to FloatArray(9).also { matrix.getValues(it) }
            }
        })

        // A 200x100 image in a 100x80 page: scaled by 0.5 to 100x50 and moved 15 px down to centre it.
        assertSame(image, drawn.single().first)
        val m = drawn.single().second
        assertEquals(listOf(0.5f, 0.5f, 0f, 15f), listOf(m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]))
    }
}
