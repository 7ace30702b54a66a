/*
 * Runs the listener from AboutTariffHelper.createAboutTariffListener on a tariff MenuItem2. It
 * checks that exactly one option is added to the menu model that the DetailsSource returns.
 */
package eu.pelravex.vas.standalone.parking

import com.calnono.flame.testing.fake
import eu.pelravex.vas.action2.ParcelableTarget
import eu.pelravex.vas.menu.MenuItem2
import eu.pelravex.vas.menu3.ActivityBottomSheetMenuViewModel
import eu.pelravex.vas.menu3.BottomSheetMenu
import eu.pelravex.vas.menu3.DetailsSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class AboutTariffHelperTest {

    @Test
    fun theTariffMenuItemBecomesADetailsOptionTitledFromItsMetadataThatOpensItsTarget() {
        val menu = ActivityBottomSheetMenuViewModel()
        val target = fake<ParcelableTarget>()
        val tariff = MenuItem2(target, "TARIFF", mapOf<String, Any>("Title" to "About the tariff"))

        // The DetailsSource always returns the same model, so the test can read the added option
        // from it afterwards.
        AboutTariffHelper.createAboutTariffListener(DetailsSource { menu }).execute(tariff)

        val option = menu.getOptions().single()
        // The id is compared as spelled here. The text comes from the item's "Title" metadata, and
        // the action's destination is the item's own target object.
        assertEquals("aboutTarrifMenuId", option.id)
        assertEquals("About the tariff", option.text)
        assertSame(target, (option.action as BottomSheetMenu.MenuAction.NavigationAction).destination)
    }
}
