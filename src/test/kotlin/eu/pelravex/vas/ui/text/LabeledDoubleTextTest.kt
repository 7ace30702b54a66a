/*
 * Checks a view with two label and text pairs under Robolectric. Its labels can be set through
 * layout attributes. A saved hierarchy state brings back the left label and both texts, while the
 * right label comes back empty.
 */
package eu.pelravex.vas.ui.text

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LabeledDoubleTextTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun labelsComeFromTheLayoutAttributes() {
        // Robolectric builds an AttributeSet from the app's own attrs, the way XML inflation would
        // pass it to the two-argument constructor.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.leftLabel, "Order")
            .addAttribute(R.attr.rightLabel, "Total")
            .build()
        val view = LabeledDoubleText(context, attrs)
        assertEquals("Order", view.leftLabelView.text.toString())
        assertEquals("Total", view.rightLabelView.text.toString())
    }

    @Test
    fun savedStateBringsBackLeftLabelAndBothTextsButNotTheRightLabel() {
        val saved = SparseArray<Parcelable>()
        LabeledDoubleText(context).apply {
            // Hierarchy state is keyed by view id, so both views need the same id (7) for the
            // restore to find the saved entry.
            id = 7
            setLeftLabel("Order"); setLeftText("42"); setRightLabel("Total"); setRightText("9.99")
            saveHierarchyState(saved)
        }
        val restored = LabeledDoubleText(context).apply { id = 7; restoreHierarchyState(saved) }
        // The empty third entry is the right label, which the restored state does not bring back.
        assertEquals(listOf("Order", "42", "", "9.99"),
            listOf(restored.leftLabelView, restored.leftTextView, restored.rightLabelView, restored.rightTextView).map { it.text.toString() })
    }
}
