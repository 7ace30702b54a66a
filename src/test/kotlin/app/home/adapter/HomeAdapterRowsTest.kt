/*
 * Puts HomeAdapter in a RecyclerView inside a real activity, lays the list out at a fixed size so
 * each row is bound, then reads each row through its view binding. It checks texts and visibility
 * and clicks the row's link or container. A click is only checked after the clock has moved on,
 * because taps share one throttle timestamp.
 */
package app.home.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailContactItem
import app.summary3.SummaryDetailItem
import app.util.android.TimestampHolder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.databinding.ViewConfirmationDetailAmountItemBinding
import com.calnono.one.presentation.databinding.ViewSummaryDetailContactBinding
import com.calnono.one.presentation.manager.contact.ContactColor
import com.calnono.one.presentation.manager.image.CoilImageManager
import java.math.BigDecimal
import java.time.Duration
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/**
 * The confirmation summary's rows, as the summary list's adapter shows them. An amount row shows its title and its
 * concept line (hidden when there is none), and its action link hands the row back when tapped. A contact row shows
 * the name's initial, or, for a contact without a name, no initial, the default avatar and the number as subtitle;
 * tapping it hands the contact back.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAdapterRowsTest {

    /**
     * Returns the row views in adapter order. The `!!` fails if a row was not laid out, for
     * example when it falls below the 1920-pixel height.
     */
    private fun show(vararg items: SummaryDetailItem): List<View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // Items are set before the list is measured, so the first layout pass already binds
            // every row.
            adapter = HomeAdapter(CoilImageManager(activity, OkHttpClient())).also { it.items = items.toList() }
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        // An exact 1080x1920 measure and the layout below run at once, without a frame. Without
        // them findViewHolderForAdapterPosition would return null.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)
        return items.indices.map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** The throttled click listeners share this last-tap time: forgotten after each test. */
    @After
    fun forgetLastTap() = TimestampHolder.setTimestamp(0)

    /**
     * One amount in zloty is shared by both amount rows; the test only checks their texts.
     */
    private val amount = AmountModel(BigDecimal("25.00"), CurrencyModel.ZLOTY)

    @Test
    fun theConceptLineIsShownOnlyWithAConceptAndTheActionHandsBackItsRow() {
        val edited = mutableListOf<CharSequence>()
        val withConcept = SummaryDetailAmountItem(
            "Amount", amount, concept = "Lunch", actionTitle = "Edit", onActionClickListener = { edited += it.title }
        )
        val plain = SummaryDetailAmountItem("Fee", amount)
        // Both rows use the amount layout, so each view is bound with the same binding class.
        val (first, second) = show(withConcept, plain).map(ViewConfirmationDetailAmountItemBinding::bind)

        // secondText holds the title and fourthText holds the concept.
        assertEquals("Amount" to "Lunch", first.secondText.text.toString() to first.fourthText.text.toString())
        assertEquals(View.VISIBLE, first.fourthText.visibility)
        assertEquals("Edit", first.firstText.text.toString())
        assertEquals("Fee", second.secondText.text.toString())
        // The row built without a concept hides the concept line entirely rather than leaving it
        // empty.
        assertEquals(View.GONE, second.fourthText.visibility)

        // Moves past the zeroed last-tap time, so the throttled link accepts the click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // firstText is the action link; its listener gets the whole item, and the test records
        // that item's title.
        first.firstText.performClick()
        assertEquals(listOf<CharSequence>("Amount"), edited)
    }

    @Test
    fun aContactShowsItsInitialOrWithoutANameItsNumberAndATapHandsItBack() {
        val tapped = mutableListOf<CharSequence>()
        // The initials "MK" are given, yet nameText shows only "M", the first letter of the name.
        val named = SummaryDetailContactItem("Marta", "600 100 200", "MK", ContactColor.LIME, shareableText = "Marta",
            contactListener = { tapped += it.phoneNumber })
        // An empty name, empty initials and no listener. This row checks only what is shown.
        val unnamed = SummaryDetailContactItem("", "600 300 400", "", ContactColor.RUBY_RED, shareableText = "600 300 400")
        val (first, second) = show(named, unnamed).map(ViewSummaryDetailContactBinding::bind)

        assertEquals("M" to "Marta", first.nameText.text.toString() to first.detailText.text.toString())
        // For the unnamed contact nameText stays empty and the number moves into subtitleText.
        assertEquals("" to "600 300 400", second.nameText.text.toString() to second.subtitleText.text.toString())
        assertEquals(View.VISIBLE, second.subtitleText.visibility)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The container carries the tap; the recorded phone number shows which contact was handed
        // back.
        first.container.performClick()
        assertEquals(listOf<CharSequence>("600 100 200"), tapped)
    }
}
