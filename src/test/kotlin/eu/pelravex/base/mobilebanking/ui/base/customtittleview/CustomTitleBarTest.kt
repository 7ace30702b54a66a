/*
 * Builds a CustomTitleBar through a context whose layout inflater turns each plain View tag into
 * an ImageView or a TextView chosen by the tag's id. This lets the bar's layout inflate in the
 * test into views its code can cast. The test then sets a title and a subtitle and reads both
 * back, by their ActionBarIds, from the title view and the bottom title view.
 */
package eu.pelravex.base.mobilebanking.ui.base.customtittleview

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.base.mobilebanking.ui.base.customtittleview.CustomTitleBar.ActionBarIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list screens put the window title in the bar's title and the descriptor's text in its subtitle line. */
@RunWith(RobolectricTestRunner::class)
class CustomTitleBarTest {

    /** Inflates the bar's rows as the views its helpers cast: images for the icons, texts for the rest. */
    private val context = object : ContextWrapper(ApplicationProvider.getApplicationContext<Context>()) {
        // Only the layout inflater service is replaced; every other service comes from the wrapped
        // context. The inflater is cloned for this context, so the factory applies only to views
        // inflated here.
        override fun getSystemService(name: String): Any? =
            if (name == LAYOUT_INFLATER_SERVICE) LayoutInflater.from(baseContext).cloneInContext(this).apply {
                factory2 = object : LayoutInflater.Factory2 {
                    override fun onCreateView(parent: View?, tag: String, c: Context, attrs: AttributeSet): View? {
                        // Returning null leaves every tag other than View to the inflater's normal
                        // creation.
                        if (tag != "View") return null
                        // Reads android:id as a resource reference; a tag without an id gives 0.
                        val id = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0)
                        // The home and right buttons become ImageViews; every other View tag
                        // becomes a TextView.
                        val view = if (id == ActionBarIds.homeButton || id == ActionBarIds.buttonRight) ImageView(c) else TextView(c)
                        // The views are built without the layout's attributes, so the id is set by
                        // hand; without it the findViewById lookups below would find nothing.
                        return view.also { it.id = id }
                    }
                    // The older Factory entry point delegates with no parent.
                    override fun onCreateView(tag: String, c: Context, attrs: AttributeSet): View? = onCreateView(null, tag, c, attrs)
                }
            } else super.getSystemService(name)
    }

    @Test
    fun subtitleGoesToTheSubtitleLineAndKeepsTheTitle() {
        val bar = CustomTitleBar(context, null)
        bar.setTitle("Account history")
        bar.setSubTitle("PL 61 1090 1014")
        assertEquals("Account history", bar.findViewById<TextView>(ActionBarIds.title).text.toString())
        assertEquals("PL 61 1090 1014", bar.findViewById<TextView>(ActionBarIds.titleBottom).text.toString())
        // Setting a subtitle also leaves the bottom line visible.
        assertEquals(View.VISIBLE, bar.findViewById<TextView>(ActionBarIds.titleBottom).visibility)
    }
}
