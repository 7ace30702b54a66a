/*
 * A TermsAcceptance parsed with the app's Gson is bound onto a real CheckBoxWithLinksForWcag. The
 * SelectionFactory handler gets a lambda that records (title, selected) pairs and another that
 * formats the title. The recorded list shows that binding stored nothing and that only the tap
 * made while enabled did.
 */
package eu.pelravex.vas.terms2

import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import app.json.JsonSupport
import eu.pelravex.vas.terms.TermsAcceptance
import eu.pelravex.vas.ui.widget.CheckBoxWithLinksForWcag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A terms checkbox: bound from the consent (checked, titled) without reporting; a title tap toggles it into the selection store; disabled, taps do nothing. */
@RunWith(RobolectricTestRunner::class)
class CheckBoxWithLinksBinderTest {

    @Test
    fun bindingShowsTheConsentAndATitleTapIsStoredUnlessDisabled() {
        // accepted true is what leaves the checkbox checked after binding.
        val terms = JsonSupport.getGson().fromJson("""{"title":"Shop rules","accepted":true,"required":true}""", TermsAcceptance::class.java)
        val stored = mutableListOf<Pair<String, Boolean>>()
        val view = CheckBoxWithLinksForWcag(ApplicationProvider.getApplicationContext())

        // The first lambda stores the selection; the second gives the text shown in the title
        // view.
        SelectionFactory.createSelectionHandler({ item, selected -> stored += item.title to selected }, { "Accept: " + it.title })
            .createViewAction(view).execute(terms)
        val title = view.findViewById<TextView>(WidgetIds.title)
        assertTrue(view.findViewById<CheckBox>(WidgetIds.checkbox).isChecked)
        assertEquals("Accept: Shop rules", title.text.toString())

        // The tap toggles checked to unchecked, so false is stored.
        title.performClick()
        // Disabled before the second tap, which must store nothing.
        view.isEnabled = false
        title.performClick()

        assertEquals(listOf("Shop rules" to false), stored)
    }
}
