/*
 * Builds a HorizontalScrollGallery in a Robolectric activity, gives it an adapter of three plain
 * views and selects index 1. It then inspects the LinearLayout that is the gallery's first child.
 * Each adapter view becomes one child there, only the selected one reports isSelected, and each
 * child takes the width set through setImageWidth.
 */
package eu.pelravex.vas.gallery

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HorizontalScrollGalleryTest {

    @Test
    fun buildsOneThumbPerItemAndSelectsOnlyTheGivenOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.thumbBackground, "@drawable/filmstrip_divider").build()
        val gallery = HorizontalScrollGallery(activity, attrs)
        gallery.setImageWidth(40)
        gallery.setImageHeight(30)

        gallery.setAdapter(object : HorizontalScrollGallery.ThumbAdapter {
            override fun getCount() = 3
            override fun createView(index: Int, context: Context) = View(context)
        })
        gallery.setThumbSelected(1)

        // The thumbs sit in a LinearLayout at child index 0 of the gallery.
        val thumbs = gallery.getChildAt(0) as LinearLayout
        assertEquals(3, thumbs.childCount)
        assertEquals(listOf(false, true, false), (0 until 3).map { thumbs.getChildAt(it).isSelected })
        assertEquals(40, thumbs.getChildAt(1).layoutParams.width)
    }
}
