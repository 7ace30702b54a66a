/*
 * Composes the header with a title and the given section action, wiring a chevron tap counter only
 * for the collapsible action, then checks how the header row's node behaves. A collapsible header
 * forwards a row tap to the chevron callback; a link header's row has no click action and carries
 * the description from the accessibility builder.
 */
package com.calnono.flame.components.view.v2.resource

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.transaction.header.TransactionSectionHeaderAccessibilityBuilder
import app.transaction.header.TransactionSectionHeaderDataBuilder
import app.transaction.header.TransactionSectionHeaderInteractionBuilder
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The transactions section header: a collapsible header opens/closes on a tap on its row; a link header's row is only read, not tapped. */
@RunWith(RobolectricTestRunner::class)
class FlameTransactionSectionHeaderTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * This is an instance field, so it is 0 at the start of each test.
     */
    private var chevronTaps = 0

    private fun show(action: SectionAction) = compose.setContent {
        FlameTransactionSectionHeader(
            data = TransactionSectionHeaderDataBuilder().apply { title = AnnotatedString("Today"); this.action = action }.build(),
            interaction = TransactionSectionHeaderInteractionBuilder().apply {
                // The link action gets no chevron callback at all.
                if (action is SectionAction.Collapsible) chevronOnClick = { chevronTaps++ }
            }.build(),
            accessibility = TransactionSectionHeaderAccessibilityBuilder().apply { contentDescription = "Today's transactions" }.build(),
        )
    }

    @Test
    fun aTapOnACollapsibleRowReachesTheChevron() {
        // Only this test clicks, so only here is the shared throttle cleared.
        leaveClickThrottleWindow()
        show(SectionAction.Collapsible(isOpen = true))
        // The tap lands on the row's node, not on the chevron, and must still raise the count to
        // 1.
        compose.onNodeWithTag("compose:id/transactionSectionHeader").performClick()
        assertEquals(1, chevronTaps)
    }

    @Test
    fun aLinkHeadersRowIsReadButNotTappable() {
        show(SectionAction.TextLink(AnnotatedString("See all"), null))
        // The row keeps the given description but offers no click action.
        compose.onNodeWithTag("compose:id/transactionSectionHeader").assertHasNoClickAction()
            .assertContentDescriptionEquals("Today's transactions")
    }
}
