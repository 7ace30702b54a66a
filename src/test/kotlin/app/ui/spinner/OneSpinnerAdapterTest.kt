/*
 * Builds OneSpinnerAdapter over three names and asks for the drop-down view of position 0. It
 * passes a convert view that already holds a CheckedTextView with the adapter's text id, then
 * reads that view's content description.
 */
package app.ui.spinner

import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.resources2.ViewIds

/** The drop-down rows announce their place in the list as "item n / count", counting from one. */
@RunWith(RobolectricTestRunner::class)
class OneSpinnerAdapterTest {
    @Test
    fun dropDownRowsAnnounceTheirPlaceFromOne() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val adapter = OneSpinnerAdapter(context, mutableListOf("Savings", "Current", "Joint"))
        val parent = FrameLayout(context)
        fun row(position: Int): CharSequence? {
            // A fresh convert view on each call, so rows do not share a text view.
            val convertView = FrameLayout(context).apply { addView(CheckedTextView(context).apply { id = ViewIds.spinnerTextView }) }
            return adapter.getDropDownView(position, convertView, parent).findViewById<CheckedTextView>(ViewIds.spinnerTextView).contentDescription
        }
        // Position 0 of 3 gives "Savings 1 / 3": the name, the index plus one, then the list size.
        assertEquals("Savings 1 / 3", row(0))
    }
}
