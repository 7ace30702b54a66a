package com.calnono.one.accounts.ui.feature.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An account detail row shows its label and value, and its link hands the tap to the caller. */
@RunWith(RobolectricTestRunner::class)
class AccountDetailItemTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun showsLabelAndValueAndReportsLinkTap() {
        var taps = 0
        compose.setContent {
            AccountDetailItem(
                label = "Account number",
                description = "PL 1234",
                linkActionTextContentDescription = "Copy",
                onLinkClick = { taps++ },
                testTag = "accountNumber"
            )
        }
        compose.onNodeWithText("Account number", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("PL 1234", useUnmergedTree = true).assertExists()
        // Clicks are throttled from the last click time; start well past it.
        leaveClickThrottleWindow()
        compose.onNodeWithText("Copy", useUnmergedTree = true).performClick()
        assertEquals(1, taps)
    }
}
