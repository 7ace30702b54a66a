/*
 * Renders BlikPaymentsSection with one switch on and one off. The switches are looked up by test
 * tags built from a name plus an _enabled or _disabled suffix. Tags are matched in the unmerged
 * tree, and the tap is sent as touch input rather than a semantics action.
 */
package app.blik.settings

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import blik.settings.BlikSettingsModel
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The BLIK payments section tags each switch with its state and reports a tap on the
 * micro-payment switch as the toggled value.
 */
@RunWith(RobolectricTestRunner::class)
class BlikPaymentsSectionTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun switchTagsFollowStateAndTapReportsNewValue() {
        // The switch throttles taps against a shared clock stamp.
        leaveClickThrottleWindow()
        // Collects each value passed to the micro-payment handler.
        val toggled = mutableListOf<Boolean>()
        compose.setContent {
            BlikPaymentsSection(
                settings = BlikSettingsModel.PaymentsSettings(isBlikBeforeEnabled = true, isMicroPaymentEnabled = false),
                interaction = BlikPaymentsSectionInteraction(
                    onBlikBeforeSettingToggled = {},
                    onMicroPaymentSettingToggled = { toggled += it },
                ),
            )
        }
        // useUnmergedTree reaches tags on nodes that merged semantics would fold into a parent.
        // onFirst takes the first of possibly several nodes with the tag.
        compose.onAllNodesWithTag("compose:id/beforeLogin_enabled", useUnmergedTree = true).onFirst().assertExists()
        // Tapping the switch tagged as disabled must report true, the value it turns to.
        compose.onAllNodesWithTag("compose:id/microPayment_disabled", useUnmergedTree = true).onFirst().performTouchInput { click() }
        // Exactly one report is expected, so a dropped or repeated tap fails the test.
        assertEquals(listOf(true), toggled)
    }
}
