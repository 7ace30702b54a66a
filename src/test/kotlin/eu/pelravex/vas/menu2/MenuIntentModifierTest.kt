package eu.pelravex.vas.menu2

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opening a marketplace menu (MenuActionCreator, parked, builds this for a menu request; DynamicMenuActivity reads the
 * intent): the menu code, the filter code and the clear-to-start flag travel in the intent; a menu opened from the
 * app clears the screens above it, one opened from an embedded app (previous screen on top) keeps the back stack.
 */
@RunWith(RobolectricTestRunner::class)
class MenuIntentModifierTest {

    private fun intent(previousIsTop: Boolean, filterCode: String?) =
        Intent().also { MenuIntentModifier(previousIsTop, false, "MENU-7", filterCode, emptyList()).writeToIntent(it) }

    @Test
    fun aMenuOpenedFromTheAppCarriesItsCodesAndClearsTheScreensAboveIt() {
        val intent = intent(false, "PARKING")

        assertEquals("MENU-7", MenuCodeExtras.getMenuCode(intent))
        assertEquals("PARKING", intent.getStringExtra("FILTER_CODE"))
        assertFalse(intent.getBooleanExtra("ShowMenuActivityAction.FLAG_CLEAR_TO_START", true))
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun aMenuOpenedFromAnEmbeddedAppKeepsTheBackStack() {
        val intent = intent(true, null)

        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertEquals("MENU-7", MenuCodeExtras.getMenuCode(intent))
        assertTrue(intent.hasExtra("FILTER_CODE"))
        assertNull(intent.getStringExtra("FILTER_CODE"))
    }
}
