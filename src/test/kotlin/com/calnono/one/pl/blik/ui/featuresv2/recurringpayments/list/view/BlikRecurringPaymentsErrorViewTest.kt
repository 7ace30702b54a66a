/*
 * Tests the error view: it renders in a Compose test host, its title text is on screen, and
 * clicking the retry button runs the callback once. The host rule is ordered before the compose
 * rule that launches the activity.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.testing.ComposeHostActivityRule
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

/** The recurring payments error page shows its title and a retry button that calls back. */
@RunWith(RobolectricTestRunner::class)
class BlikRecurringPaymentsErrorViewTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so its setup runs first.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun buttonRetries() {
        // ClickThrottleState.lastTime is shared state. It is set to 0 before the clock is
        // advanced, so the click below is measured from a known time.
        ClickThrottleState.lastTime = 0L
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the tap throttle
        var retries = 0
        compose.setContent { BlikRecurringPaymentsErrorView(FlameConfigState.config) { retries++ } }

        // Both texts are resolved from the activity's resources, so the lookups follow the same
        // resources the view uses.
        compose.onNodeWithText(compose.activity.getString(ResourceIds2.recurringPaymentsErrorTitle)).assertExists()
        compose.onNodeWithText(compose.activity.getString(ResourceIds2.errorButtonText)).performClick()
        // Exactly one click reaches the callback.
        assertEquals(1, retries)
    }
}
