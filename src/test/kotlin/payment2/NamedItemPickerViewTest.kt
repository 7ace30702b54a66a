/*
 * Drives NamedItemPickerView with an item that has both a name and a description, so the empty
 * second line shows that the description is not shown there. createView must run before execute,
 * because the assertions read the text views of the view that createView returned.
 */
package payment2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.toolkit.model.Named
import com.dorrebex.android.toolkit.model.WithDescription
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picker shows the item's name in the first line and leaves the second line empty. */
@RunWith(RobolectricTestRunner::class)
class NamedItemPickerViewTest {

    private class Item : Named, WithDescription {
        override fun getName() = "Gold plan"
        override fun getDescription() = "monthly"
    }

    @Test
    fun showsNameAndEmptySecondLine() {
        val picker = NamedItemPickerView<Item>()
        val view = picker.createView(ApplicationProvider.getApplicationContext<Context>())
        picker.execute(Item())
        assertEquals("Gold plan", view.firstText.text.toString())
        assertEquals("", view.secondText.text.toString())
    }
}
