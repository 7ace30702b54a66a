/*
 * Builds the bar from label, decoration and interaction builders, composes it, and checks what is
 * shown and which callback runs. A titled close type must show its title and route a tap on the
 * close icon to the first end icon's click, while the global-position type hides the title even
 * when one is given.
 */
package com.calnono.flame.components.view.v2.navigationbar

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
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
 * The flame navigation bar: the title it shows for a titled type, the click on its close icon,
 * and the global-position type, which never shows a title.
 */
@RunWith(RobolectricTestRunner::class)
class FlameNavigationBarTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The close test taps a throttled icon, so any earlier test's click is cleared first.
     */
    @Before
    fun leaveTheClickThrottleWindow() {
        leaveClickThrottleWindow()
    }

    /**
     * Both tests pass the same title, so its absence in the global-position case comes from the
     * type, not from the labels.
     */
    private fun labels(title: String) = NavigationBarLabelsBuilder().apply {
        setTitle(AnnotatedString(title))
    }.build()

    @Test
    fun titledBarShowsItsTitleAndReportsTheCloseClick() {
        var closed = 0
        compose.setContent {
            FlameNavigationBar(
                labels = labels("Transfers"),
                decoration = NavigationBarDecorationBuilder().apply {
                    setType(NavigationBarDecoration.TitleClose)
                }.build(),
                interaction = NavigationBarInteractionBuilder().apply {
                    // For TitleClose, the first end icon is the close icon; its tap is found
                    // through the clickClose tag.
                    setFirstEndIconOnClick { closed++ }
                }.build()
            )
        }

        compose.onNodeWithText("Transfers").assertIsDisplayed()
        compose.onNodeWithTag("compose:id/navigationBar_clickClose").performClick()
        // The counter is captured by the lambda, so one tap must raise it from 0 to exactly 1.
        assertEquals(1, closed)
    }

    @Test
    fun globalPositionBarShowsNoTitle() {
        compose.setContent {
            FlameNavigationBar(
                labels = labels("Transfers"),
                decoration = NavigationBarDecorationBuilder().apply {
                    setType(NavigationBarDecoration.GlobalPosition)
                }.build()
            )
        }

        // The bar itself must be on screen, so the missing title cannot be explained by a missing
        // bar.
        compose.onNodeWithTag("compose:id/navigationBar").assertIsDisplayed()
        compose.onNodeWithText("Transfers").assertDoesNotExist()
    }
}
