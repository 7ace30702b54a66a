/*
 * Checks the spoken description of a real-time offer button by calling
 * getRTOButtonContentDescription inside a Compose content block and capturing what it returns. A
 * button whose action is a BrowserAction gets its title, a period and the platform's
 * browser-action string. A button with an EmptyAction gets its title alone.
 */
package lanvodex.util

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.lanvodex.RtoButton
import app.lanvodex.StringLoader as RtoAction
import app.resources5.ResourceIds
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A real-time offer's button reads its title, and for a button that opens the browser also says so.
 */
@RunWith(RobolectricTestRunner::class)
class RtoButtonContentDescriptionTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun describe(button: RtoButton?): String {
        // If setContent never runs the block, this stays "not composed" and the assertions fail
        // showing that text.
        var description = "not composed"
        compose.setContent { description = getRTOButtonContentDescription(button) }
        // waitForIdle lets composition finish, so the captured description is set before it is
        // returned.
        compose.waitForIdle()
        return description
    }

    @Test
    fun aBrowserButtonSaysItOpensTheBrowser() {
        // The expected suffix is read from the activity's own resources, so the test holds
        // whatever the string's localized text is.
        val browser = compose.activity.getString(ResourceIds.browserActionDescription)
        assertEquals(
            "See the offer. $browser",
            describe(RtoButton("rto", "See the offer", RtoAction.BrowserAction("https://offers.example/1")))
        )
    }

    @Test
    fun anyOtherButtonReadsOnlyItsTitle() {
        assertEquals("See the offer", describe(RtoButton("rto", "See the offer", RtoAction.EmptyAction())))
    }
}
