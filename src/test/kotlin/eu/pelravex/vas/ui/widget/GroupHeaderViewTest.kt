/*
 * Inflates the group header through its view binding. It checks that the header upper-cases the
 * text it is given and shows a bottom compound drawable until a background is set.
 */
package eu.pelravex.vas.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import eu.pelravex.vas.databinding.VasGroupHeaderViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupHeaderViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun headerShowsUpperCaseTextOverAnUnderlineThatABackgroundRemoves() {
        val header = VasGroupHeaderViewBinding.inflate(LayoutInflater.from(context)).header

        header.text = "Delivery"
        assertEquals("DELIVERY", header.text.toString())
        // Index 3 of compoundDrawables is the bottom one (left, top, right, bottom), the
        // underline.
        assertNotNull(header.compoundDrawables[3])

        header.background = ColorDrawable(Color.WHITE)
        // Setting a background removed the bottom drawable.
        assertNull(header.compoundDrawables[3])
    }
}
