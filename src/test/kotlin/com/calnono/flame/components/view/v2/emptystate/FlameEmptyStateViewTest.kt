package com.calnono.flame.components.view.v2.emptystate

import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData.ContextualData
import com.calnono.flame.R
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.flame.testing.leaveClickThrottleWindow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.emptystate.EmptyStateInteractionSource

/**
 * The empty state as a classic view (the card transactions list's empty row hosts it): the XML type number picks
 * the variant and the data it renders (0 contextual, 2 contextual small, none or unknown full page), and a button
 * shows only with both its text and a click handler.
 */
@RunWith(RobolectricTestRunner::class)
class FlameEmptyStateViewTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun emptyState(vararg attrs: Pair<Int, String>) = FlameEmptyStateView(
        compose.activity,
        Robolectric.buildAttributeSet().apply { attrs.forEach { (id, value) -> addAttribute(id, value) } }.build()
    )

    @Test
    fun theCardTransactionsEmptyRowShowsItsContextualMessage() {
        compose.runOnUiThread {
            // as the empty-state row binds it: an icon and the localized message as contextual data
            compose.activity.setContentView(emptyState(R.attr.emptyState_type to "0").apply {
                contextualData = ContextualData(
                    FlameImage.Resource(R.drawable.empty_state_placeholder),
                    description = AnnotatedString("No transactions in this period")
                )
            })
        }

        compose.onNodeWithText("No transactions in this period").assertIsDisplayed()
    }

    @Test
    fun theTypeNumberPicksWhichDataIsRendered() {
        compose.runOnUiThread {
            compose.activity.setContentView(LinearLayout(compose.activity).apply {
                orientation = LinearLayout.VERTICAL
                // no type: full page, so contextual data set in code is not what shows
                addView(emptyState(R.attr.emptyState_title to "Nothing here yet").apply {
                    contextualData = ContextualData(description = AnnotatedString("Contextual text"))
                })
                // contextual small shares the contextual data, read from XML
                addView(emptyState(
                    R.attr.emptyState_type to "2",
                    R.attr.emptyState_title to "No offers",
                    R.attr.emptyState_description to "Come back later"
                ))
                // an unknown number falls back to full page
                addView(emptyState(R.attr.emptyState_type to "9", R.attr.emptyState_description to "Full page text"))
            })
        }

        compose.onNodeWithText("Nothing here yet").assertIsDisplayed()
        compose.onNodeWithText("Contextual text").assertDoesNotExist()
        compose.onNodeWithText("No offers").assertIsDisplayed()
        compose.onNodeWithText("Come back later").assertIsDisplayed()
        compose.onNodeWithText("Full page text").assertExists()
    }

    @Test
    fun aButtonNeedsBothItsTextAndAClickHandler() {
        leaveClickThrottleWindow()
        var retries = 0
        compose.runOnUiThread {
            compose.activity.setContentView(LinearLayout(compose.activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(emptyState(
                    R.attr.emptyState_type to "0",
                    R.attr.emptyState_description to "Could not load",
                    R.attr.emptyState_buttonText to "Try again"
                ).apply {
                    emptyStateInteraction = object : EmptyStateInteractionSource {
                        override val onClick: (() -> Unit)? = { retries++ }
                    }
                })
                addView(emptyState(
                    R.attr.emptyState_type to "0",
                    R.attr.emptyState_description to "No handler",
                    R.attr.emptyState_buttonText to "Reload"
                ))
            })
        }

        compose.onNodeWithText("Try again").performClick()
        assertEquals(1, retries)
        compose.onNodeWithText("Reload").assertDoesNotExist()
    }
}
