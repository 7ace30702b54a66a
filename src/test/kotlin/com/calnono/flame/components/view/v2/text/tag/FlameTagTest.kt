/*
 * Builds TagData from plain text, renders FlameTag and looks for it by test tag and by text in the
 * unmerged semantics tree. It then clicks the text and counts how many times the click callback
 * ran.
 */
package com.calnono.flame.components.view.v2.text.tag

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tag.TagData
import tag.TagDataBuilder
import tag.TagInteractionBuilder

/**
 * The flame tag shows its text and reports a tap; a tag whose text is blank draws nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FlameTagTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Only the text is set; every other TagData value comes from the builder.
     */
    private fun data(text: String): TagData = TagDataBuilder().apply { setText(AnnotatedString(text)) }.build()

    @Test
    fun tapOnTheTagIsReported() {
        var taps = 0
        compose.setContent {
            FlameTag(
                data = data("New"),
                interaction = TagInteractionBuilder().apply { setOnClick { taps++ } }.build()
            )
        }

        // Both lookups use the unmerged tree, so the tagged container and its inner text are found
        // as separate nodes.
        compose.onNodeWithTag("compose:id/tag", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("New", useUnmergedTree = true).performClick()
        // One click gives exactly one callback.
        assertEquals(1, taps)
    }

    @Test
    fun blankTextDrawsNothing() {
        compose.setContent {
            // A single space counts as blank text, so no tagged node is composed at all.
            FlameTag(data = data(" "))
        }

        compose.onNodeWithTag("compose:id/tag", useUnmergedTree = true).assertDoesNotExist()
    }
}
