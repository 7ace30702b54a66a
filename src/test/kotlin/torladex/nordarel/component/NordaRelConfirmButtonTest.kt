/*
 * Shows the confirm button with its colours held in Compose state and checks that it is disabled
 * under the primary scheme. It then switches the state to the secondary scheme and fires the click
 * action once. The Robolectric clock and both stored click timestamps are set before anything is
 * composed, so the single click can be counted.
 */
package torladex.nordarel.component

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.resources.ResourceIds
import app.util.android.TimestampHolder
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The period confirm button confirms with the secondary colours (a custom start date chosen) and
 * stays disabled with the primary ones.
 */
@RunWith(RobolectricTestRunner::class)
class NordaRelConfirmButtonTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun confirmsOnlyWithSecondaryColours() {
        // Moves the Robolectric clock one second forward and zeroes both stored click timestamps,
        // so the clock is ahead of the last recorded click when the tap comes.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TimestampHolder.setTimestamp(0L)
        ClickThrottleState.lastTime = 0L
        // Held in mutableStateOf, so assigning a new scheme after setContent recomposes the button
        // with it.
        var colors: ButtonColors.SchemeColors by androidx.compose.runtime.mutableStateOf(ButtonColors.PrimaryColors)
        var confirmed = 0
        compose.setContent { NordaRelConfirmButton(colors = colors) { confirmed++ } }
        // The label is read from the activity's resources, so the node lookup matches whatever
        // text that resource holds.
        val label = compose.activity.getString(ResourceIds.confirmButtonText)

        compose.onNode(hasClickAction() and hasText(label)).assertIsNotEnabled()
        colors = ButtonColors.SecondaryColors
        // Sent as a semantics action rather than a simulated touch; confirmed must go from 0 to 1.
        compose.onNode(hasClickAction() and hasText(label)).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, confirmed)
    }
}
