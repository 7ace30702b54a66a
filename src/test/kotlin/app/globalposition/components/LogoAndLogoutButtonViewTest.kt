/*
 * Composes LogoAndLogoutButtonView under Robolectric and clicks the clickable node that carries
 * the logout label. It counts how often the handler runs, after first clearing the shared last-tap
 * times so the click throttle lets the tap through.
 */
package app.globalposition.components

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import app.util.android.TimestampHolder
import com.calnono.flame.components.utils.ClickThrottleState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import strings.StringIds
import java.time.Duration

/**
 * The global position header's logout button runs the logout handler it is given.
 */
@RunWith(RobolectricTestRunner::class)
class LogoAndLogoutButtonViewTest {
    /**
     * Order 0 makes the host rule wrap the compose rule, so it is set up before the activity is
     * launched.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun logoutButtonRunsHandler() {
        // The clock moves a second past the zeroed last-tap times, so this tap is not dropped as
        // too soon after a previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TimestampHolder.setTimestamp(0L)
        ClickThrottleState.lastTime = 0L
        var logouts = 0
        compose.setContent { LogoAndLogoutButtonView(onLogoutClick = { logouts++ }) }
        // Matching on both the click action and the text skips any plain text node with the same
        // label. The click is fired through its semantics action.
        compose.onNode(hasClickAction() and hasText(compose.activity.getString(StringIds.logoutButtonText))).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(1, logouts)
    }
}
