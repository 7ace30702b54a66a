/*
 * Shows AliasHelpFragment through the LoopbackWindows rule and reads each section's visibility
 * from the created view. Passing SHOP and BROWSER leaves the device section GONE, so each listed
 * type turns on only its own section.
 */
package pl.britero.britero24.blik.aliassettings.addalias.help

import android.view.View
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R
import pl.britero.britero24.blik.aliassettings.addalias.repository.AliasType

/** The alias help shows the sections of the alias types it is given, and only those. */
@RunWith(RobolectricTestRunner::class)
class AliasHelpFragmentTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun onlyTheGivenTypesAreExplained() {
        val window = AliasHelpFragment.newInstance(arrayListOf(AliasType.SHOP, AliasType.BROWSER))
        windows.show(window)

        // requireView throws if the fragment has no view yet, so show must have created the view
        // by the time it returns.
        val root = window.requireView()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.shop_info).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.brower_info).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.device_info).visibility)
    }
}
