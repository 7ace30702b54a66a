/*
 * Checks under Robolectric that an item passed to onDismissed is drawn once by the renderer's
 * render method and afterwards by the wrapped adapter again. The two renderer methods label their
 * TextViews differently, so the text of each row shows which of the two paths drew it.
 */
package app.swipe

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ui.adapter.ViewFactoryRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DismissAdapterTest {

    @Test
    fun dismissedItemIsRenderedOnceOnItsNextRow() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val items = listOf("a", "b")
        val renderer = object : ViewFactoryRenderer<String> {
            override fun getView(item: String, convertView: View?, parent: ViewGroup): View = TextView(context).apply { text = item }
            override fun render(source: String, destination: View, parent: ViewGroup): View = TextView(context).apply { text = "removed $source" }
        }
        // The second argument turns a position into its item. With items [a, b], position 1 gives
        // "b", the value dismissed below.
        val adapter = DismissAdapter(ArrayAdapter(context, 0, items), { items[it] }, renderer)
        val parent = FrameLayout(context)
        // "b" is dismissed before any row is drawn, so the first getView call for position 1 must
        // take the render path.
        adapter.onDismissed(ListView(context), setOf("b"))

        fun row(position: Int) = (adapter.getView(position, null, parent) as TextView).text.toString()
        assertEquals("a", row(0))
        assertEquals("removed b", row(1))
        // Asking for position 1 a second time gives the plain item, so the dismissed mark is used
        // up by the first draw.
        assertEquals("b", row(1))
    }
}
