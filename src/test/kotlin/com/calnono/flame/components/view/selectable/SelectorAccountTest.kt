/*
 * Drives the account selector view inside a Robolectric activity with the Compose test rule.
 * showAccount builds the view on the UI thread, fills its fields, and installs a click action that
 * flips selectedState and records the new value; it then makes the view the activity's content.
 * Each test taps the node tagged "compose:id/selectorAccount" and checks the recorded list, so an
 * empty list means the click action never ran. The click throttle window is left before every test
 * so that an earlier test's tap cannot swallow this one.
 */
package com.calnono.flame.components.view.selectable

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account selector view, filled as the account list fills it: a tap runs its click action
 * (the list flips the selection there) and shows the selected badge; a disabled account ignores
 * taps.
 */
@RunWith(RobolectricTestRunner::class)
class SelectorAccountTest {
    /**
     * Order 0 makes this the outer rule, so its setup runs before, and its teardown after, the
     * compose rule's activity.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun leaveTheClickThrottleWindow() {
        leaveClickThrottleWindow()
    }

    private fun showAccount(enabled: Boolean, taps: MutableList<Boolean>) {
        // The view is built and attached on the UI thread, because Android views must only be
        // touched there.
        compose.runOnUiThread {
            val view = SelectorAccountView(compose.activity)
            view.apply {
                accountName = "Everyday account"
                accountIban = "PL61 1090 1014 0000 0712 1981 2874"
                descriptionLabelText = "Balance"
                amount = AnnotatedString("2 450,00 PLN")
                enabledState = enabled
                // As in the list, the lambda does the toggling; one tap on an account that starts
                // unselected gives false to true, so the list records [true].
                clickAction = {
                    selectedState = !selectedState
                    taps += selectedState
                }
            }
            compose.activity.setContentView(view)
        }
    }

    @Test
    fun tapSelectsTheAccountAndShowsItsBadge() {
        val taps = mutableListOf<Boolean>()
        showAccount(enabled = true, taps = taps)

        compose.onNodeWithTag("compose:id/selectorAccount").performClick()
        assertEquals(listOf(true), taps)
        // The badge is a child of the clickable selector node, so it is only found in the unmerged
        // tree.
        compose.onNodeWithTag("compose:id/selectorAccount_badge", useUnmergedTree = true).assertIsDisplayed()
    }

    @Test
    fun disabledAccountIgnoresTaps() {
        val taps = mutableListOf<Boolean>()
        showAccount(enabled = false, taps = taps)

        compose.onNodeWithTag("compose:id/selectorAccount").performClick()
        // With enabledState false, the tap never reaches clickAction, so nothing is recorded.
        assertEquals(emptyList<Boolean>(), taps)
    }
}
