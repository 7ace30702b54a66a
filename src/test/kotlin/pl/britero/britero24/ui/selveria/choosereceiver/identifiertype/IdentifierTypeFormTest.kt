/*
 * Builds IdentifierTypeForm for a DefinedPayer with two identifiers and two type lists, shows it
 * through the rule, and reads the rows after a forced layout. The code R sits at the same position
 * in the first list as the name REGON in the second, and REGON is both the label shown and the
 * name returned. Clicking the second row must finish with RESULT_OK and a Payer stored under
 * CHOSEN_PAYER_KEY.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.identifiertype

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.britero.britero24.R
import unnamed.DefinedPayer
import unnamed.Payer

/** The identifier window: a payer's NIP and its other identifier (named from the type lists); a row returns the payer with that identifier. */
@RunWith(RobolectricTestRunner::class)
class IdentifierTypeFormTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun aRowReturnsThePayerWithThatIdentifier() {
        // The payer carries two type-and-number pairs. The first row's label, NIP, has no entry in
        // the name lists, while the second pair's code, R, is named from them.
        val payer = DefinedPayer("7", "ACME", "ACME Sp. z o.o.", "N", "5250001009", "R", "012345678")
        val window = IdentifierTypeForm.newInstance(payer, arrayListOf("P", "R"), arrayListOf("PESEL", "REGON"))
        val activity = windows.show(window)
        val list = window.requireView().findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // The list is measured and laid out by hand because a RecyclerView has no child views
        // before layout.
        list.layout(0, 0, 480, 800)
        assertEquals(listOf("NIP", "REGON"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_label).text.toString() })

        list.getChildAt(1).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra(IdentifierTypeForm.CHOSEN_PAYER_KEY) as Payer
        // The chosen payer keeps the id and short name, and takes the second identifier's type,
        // name and number.
        assertEquals(listOf("7", "ACME", "R", "REGON", "012345678"), listOf(chosen.id, chosen.shortName, chosen.identifierType, chosen.identifierTypeName, chosen.identifierNumber))
    }
}
