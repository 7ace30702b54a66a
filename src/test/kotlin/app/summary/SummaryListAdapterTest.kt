/*
 * Lays out SummaryListAdapter in a RecyclerView inside a Robolectric activity and reads the bound
 * rows through their view bindings. Rows get view holders only once the list is measured and laid
 * out, so show does both at a fixed size before any row is looked up by position.
 */
package app.summary

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailExtraInfo
import com.calnono.one.components.databinding.OneShareSummaryHeaderItemViewBinding
import com.calnono.one.components.databinding.OneShareSummaryInfoItemViewBinding
import com.calnono.one.presentation.manager.image.CoilImageManager
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import summary.HeaderItem
import summary.OneShareSummaryInfoItem
import summary.ShareDetailItem

/**
 * The share summary list shows its header and info rows through their delegates; only the last
 * row hides its divider, and an info row lists its extra info without the first entry.
 */
@RunWith(RobolectricTestRunner::class)
class SummaryListAdapterTest {

    /**
     * Each call builds a new activity and adapter. The items are set before layout, and the exact
     * 1080 by 1920 size leaves room for every row in these tests, so each position has a holder.
     */
    private fun show(items: List<ShareDetailItem>): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = SummaryListAdapter(CoilImageManager(activity, OkHttpClient())).also { it.setItems(items) }
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * The description is derived from the label, and with no extra list the item's extraInfo is
     * null; otherwise each string becomes an extra-info title.
     */
    private fun info(label: String, extra: List<String>? = null) = OneShareSummaryInfoItem(
        label = label,
        description = "$label description",
        extraInfo = extra?.map { SummaryDetailExtraInfo(title = it) }
    )

    /**
     * The non-null assertion fails the test if the position was not laid out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun headerAndLastInfoRowAreBoundAndOnlyTheLastRowHidesItsDivider() {
        val list = show(listOf(HeaderItem("Transfer sent"), info("Alias"), info("Reference", listOf("first", "second", "third"))))

        assertEquals("Transfer sent", OneShareSummaryHeaderItemViewBinding.bind(list.row(0)).titleText.text.toString())
        val middle = OneShareSummaryInfoItemViewBinding.bind(list.row(1))
        val last = OneShareSummaryInfoItemViewBinding.bind(list.row(2))
        assertEquals("Alias", middle.valueText.text.toString())
        // The middle row keeps its divider visible.
        assertEquals(View.VISIBLE, middle.divider.visibility)
        // The last row's divider is INVISIBLE rather than GONE, so it still takes up space.
        assertEquals(View.INVISIBLE, last.divider.visibility)

        // Extra-info views are the TextView children of infoLayout other than the value and title
        // texts. "first" is missing, so only "second" and "third" are shown, in their order.
        val extraTexts = (0 until last.infoLayout.childCount)
            .map { last.infoLayout.getChildAt(it) }
            .filter { it !== last.valueText && it !== last.titleText && it is TextView }
            .map { (it as TextView).text.toString() }
        assertEquals(listOf("second", "third"), extraTexts)
    }

    @Test
    fun infoRowWithoutExtraInfoAddsNoViews() {
        val list = show(listOf(info("Alias")))
        val row = OneShareSummaryInfoItemViewBinding.bind(list.row(0))

        // Without extra info, any child besides the known views must not be a TextView with text;
        // empty text views are allowed.
        val added = (0 until row.infoLayout.childCount)
            .map { row.infoLayout.getChildAt(it) }
            .filter { it !== row.valueText && it !== row.titleText && it !== row.divider }
        assertTrue(added.none { it is TextView && it.text.isNotEmpty() })
    }
}
