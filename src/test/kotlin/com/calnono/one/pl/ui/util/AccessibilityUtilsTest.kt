/*
 * Checks the switch accessibility builder inside a Compose host. Three calls with different flags
 * are captured during composition, then their spoken state, role, hint and label are compared with
 * string resources and with the inputs.
 */
package com.calnono.one.pl.ui.util

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleAccessibility
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourceIds
import toggleswitch.ToggleAccessibility as SwitchAccessibility

@RunWith(RobolectricTestRunner::class)
class AccessibilityUtilsTest {
    /**
     * The lower order makes the host activity rule wrap the compose rule, so the host is set up
     * first.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun `the switch speaks its state only when announced, and no action text is left unset`() {
        val context: Context = ApplicationProvider.getApplicationContext()
        var on: ToggleAccessibility? = null
        var off: ToggleAccessibility? = null
        var neutral: ToggleAccessibility? = null
        // The builder runs inside setContent, so its results are stored in outer variables and
        // read only after waitForIdle.
        compose.setContent {
            on = buildToggleSwitchAccessibility("Alerts", "Daily", isOn = true)
            off = buildToggleSwitchAccessibility("Alerts", "Daily", actionText = "Change", isOn = false)
            neutral = buildToggleSwitchAccessibility("Alerts", "Daily", isOn = true, announceState = false)
        }
        compose.waitForIdle()
        fun spoken(a: ToggleAccessibility?) = (a!!.toggleAccessibility as SwitchAccessibility).toggleDescription
        // With announceState left on, the description follows isOn; with it turned off, the
        // neutral description is used even though isOn is true.
        assertEquals(context.getString(ResourceIds.switchOnDescription), spoken(on))
        assertEquals(context.getString(ResourceIds.switchOffDescription), spoken(off))
        assertEquals(context.getString(ResourceIds.switchDescription), spoken(neutral))
        // The role is the actionText when one is given and null otherwise; the hint and label are
        // the second and first arguments.
        assertNull(on!!.role)
        assertEquals("Change", off!!.role)
        assertEquals("Daily", on!!.hint)
        assertEquals("Alerts", on!!.label)
    }
}
