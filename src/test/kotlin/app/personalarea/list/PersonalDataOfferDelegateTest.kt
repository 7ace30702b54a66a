/*
 * Drives the offer delegate through a real delegation adapter under Robolectric. It creates and
 * binds one offer item and checks the bound texts and icon tag. It then clicks the row and records
 * what the delegate's callback receives.
 */
package app.personalarea.list

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.settings.model.ArrowRow
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataOfferBinding
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalDataOfferDelegateTest {

    /**
     * Marker strings show which row field reaches the screen; only arrowIcon is checked, as the
     * icon view's tag.
     */
    private val tags = object : ArrowRow {
        override val title = "t-tag"
        override val description = "d-tag"
        override val arrowIcon = "i-tag"
    }

    @Test
    fun offerRowShowsItsTextsAndOpensItsOfferWithoutLocation() {
        val offers = mutableListOf<Pair<String, GartaZaLocation?>>()
        // The callback appends each opened offer as an id and location pair, so the click can be
        // checked afterwards.
        val delegate = PersonalDataOfferDelegate { id, location -> offers += id to location }
        val items = listOf<PersonalDataItem>(PersonalDataOfferItem("Title", "Description", tags, "offer-7", null))
        val adapter = ListDelegationAdapter<List<PersonalDataItem>>(delegate).apply { this.items = items }
        // createViewHolder needs a parent view, and a bare FrameLayout on the application context
        // is enough.
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        val binding = ItemPersonalAreaDataOfferBinding.bind(holder.itemView)
        // The item's first string lands in the view named value and its second in the view named
        // title, so binding names and item fields do not line up.
        assertEquals("Title", binding.value.text.toString())
        assertEquals("Description", binding.title.text.toString())
        assertEquals("i-tag", binding.icon.tag)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the click throttle
        binding.contentLayout.performClick()
        // The item's null location is passed to the callback unchanged.
        assertEquals(listOf<Pair<String, GartaZaLocation?>>("offer-7" to null), offers)
    }
}
