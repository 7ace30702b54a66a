/*
 * Sets up a real activity, a recording ImageProvider that reports two images, and a
 * HorizontalScrollGallery. It then attaches the adapter and checks the thumb strip the gallery
 * builds as its first child.
 */
package app.gallery

import android.app.Activity
import android.widget.LinearLayout
import app.image4.ImageProvider
import app.image4.ImageProviderRequest
import com.calnono.one.pl.app.R
import eu.pelravex.vas.gallery.HorizontalScrollGallery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The filmstrip gets one thumb per image, each asks the provider for its square, and a tap names its page. */
@RunWith(RobolectricTestRunner::class)
class ViewCachingAdapterTest {

    @Test
    fun filmstripThumbsRequestTheirImagesAndReportClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val requests = mutableListOf<ImageProviderRequest>()
        // Only requestImage records anything. The getCount of 2 decides how many thumbs the strip
        // gets.
        val provider = object : ImageProvider {
            override fun requestImage(request: ImageProviderRequest) { requests += request }
            override fun onRequestFinished() {}
            override fun getCache(): BitmapLruCache? = null
            override fun evictImage(imageId: Int) {}
            override fun getCount() = 2
        }
        // 50 is passed as the thumb size, and each image request is expected to carry it as its
        // width.
        val adapter = ViewCachingAdapter(activity, provider, 50)
        var clicked = -1
        adapter.setListener { _, position -> clicked = position }
        val gallery = HorizontalScrollGallery(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.thumbBackground, "@drawable/filmstrip_divider").build())

        gallery.setAdapter(adapter)
        val thumbs = gallery.getChildAt(0) as LinearLayout
        // Clicking the second thumb should report position 1 through the listener set above.
        thumbs.getChildAt(1).performClick()

        assertEquals(2, thumbs.childCount)
        // Requests come in position order, with id 0 before id 1.
        assertEquals(listOf(0, 1), requests.map { it.id })
        assertEquals(listOf(50, 50), requests.map { it.width })
        assertEquals(1, clicked)
    }
}
