/*
 * Each test renders the switch in a Robolectric Compose host and finds the one toggleable node. It
 * checks how that node is shown, taps it, and compares the states the click callback collected
 * with the expected list. The host rule runs before the compose rule. Before any tap, each test
 * leaves the click throttle window. The list filled by the callback is the only state a test reads
 * back.
 */
package toggleswitch

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The flame toggle switch: it shows the state it is given, reports the opposite state on a tap
 * (the caller flips it) and ignores taps unless its decoration is Enabled.
 */
@RunWith(RobolectricTestRunner::class)
class FlameToggleSwitchTest {
    /**
     * Order 0 makes the host rule the outer one, so it is set up before the compose rule at order
     * 1 builds its activity.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        leaveClickThrottleWindow()
    }

    /**
     * Builds a fresh interaction whose click handler appends each reported state to the given
     * list. A test can then check both what was reported and how many times; an empty list means
     * no tap reached the handler.
     */
    private fun interaction(reported: MutableList<ToggleSwitchData>) =
        ToggleSwitchInteractionHolder().apply { setOnClick { reported += it } }.createInteraction()

    @Test
    fun enabledSwitchReportsTheOppositeState() {
        val reported = mutableListOf<ToggleSwitchData>()
        compose.setContent {
            FlameToggleSwitch(data = ToggleSwitchData.ON, interaction = interaction(reported))
        }

        // The data given is ON, so the one tap must report OFF, exactly once.
        compose.onNode(isToggleable()).assertIsOn().assertIsEnabled().performClick()
        assertEquals(listOf(ToggleSwitchData.OFF), reported)
    }

    @Test
    fun disabledSwitchIgnoresTaps() {
        val reported = mutableListOf<ToggleSwitchData>()
        compose.setContent {
            FlameToggleSwitch(
                data = ToggleSwitchData.OFF,
                decoration = ToggleSwitchDecoration.Disable,
                interaction = interaction(reported)
            )
        }

        // The tap is still performed on the disabled node, and the empty list shows it never
        // reached the handler.
        compose.onNode(isToggleable()).assertIsOff().assertIsNotEnabled().performClick()
        assertEquals(emptyList<ToggleSwitchData>(), reported)
    }
}
