/*
 * Renders the bills-and-subscriptions period chip for the last-30-days period in a Compose test
 * host and taps it once. The chip is found because it has both a click action and the last-30-days
 * label. The tap must reach the callback exactly once.
 */
package app.syvonix.home

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import app.resources.ResourceIds
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.one.garvovan.domain.model.NordaRelType
import org.junit.Assert.assertEquals
import app.util.android.TimestampHolder
import com.calnono.flame.components.utils.ClickThrottleState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The period chip names the chosen period (last 30 days, otherwise the current month) and a tap
 * opens the period choice.
 */
@RunWith(RobolectricTestRunner::class)
class BillsSubsHomeTemporalSelectorTest {
    /**
     * Order 0 makes this the outer rule, so ComposeHostActivityRule sets up before the compose
     * rule starts its activity and tears down after it.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun namesPeriodAndOpensChoiceOnTap() {
        // The clock is moved forward while the stored timestamps are reset to 0. A click throttle
        // that compares against them therefore sees time passed and lets the first tap through.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TimestampHolder.setTimestamp(0L)
        ClickThrottleState.lastTime = 0L
        var opened = 0
        compose.setContent {
            BillsSubsHomeTemporalSelector(NordaRelType.LAST_30_DAYS) { opened++ }
        }
        val label = compose.activity.getString(ResourceIds.last30DaysSelectorText)
        // The click is sent as a semantics action rather than a touch gesture, so it runs the
        // node's OnClick handler directly.
        compose.onNode(hasClickAction() and hasText(label)).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, opened)
    }
}
