package eu.pelravex.android.finance.view

import android.widget.ArrayAdapter
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form's radio group built from an adapter: one button per item, and the checked item stays checked when the items change. */
@RunWith(RobolectricTestRunner::class)
class RadioGroupControlTest {

    @Test
    fun theCheckedItemFollowsItsButtonWhenTheItemsChange() {
        val items = mutableListOf("card", "transfer", "cash")
        val adapter = ArrayAdapter(ApplicationProvider.getApplicationContext(), android.R.layout.simple_list_item_1, items)
        val group = RadioGroupControl(ApplicationProvider.getApplicationContext())
        group.setAdapter(adapter)
        assertEquals(3, group.childCount)
        group.checkByPosition(1)
        assertEquals("transfer", group.getItemByViewId(group.checkedRadioButtonId))

        items.removeAt(0)
        adapter.notifyDataSetChanged()
        assertEquals(2, group.childCount)
        assertEquals(group.getChildAt(0).id, group.checkedRadioButtonId)
        assertEquals("transfer", group.getItemByViewId(group.checkedRadioButtonId))
    }
}
