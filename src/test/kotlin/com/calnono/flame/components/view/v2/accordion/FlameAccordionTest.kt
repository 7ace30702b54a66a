/*
 * Composes FlameAccordion from data and interaction objects built with builders, then clicks the
 * header by its label text. It checks whether the body, tagged "compose:id/accordion_text",
 * appears, and how often onClick ran. Both tests use the same content, so the only difference is
 * whether the interaction is closeable. Both lookups use the unmerged tree because the label and
 * body are children of the accordion node.
 */
package com.calnono.flame.components.view.v2.accordion

import accordion.AccordionData
import accordion.AccordionDataBuilder
import accordion.AccordionInteractionBuilder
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

/**
 * The flame accordion starts folded; a tap on its header unfolds the text and reports the tap. A
 * header that is not closeable reports the tap but keeps its text folded.
 */
@RunWith(RobolectricTestRunner::class)
class FlameAccordionTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The label becomes the header text that the tests click; the text content is the body that
     * folds.
     */
    private fun content(): AccordionData = AccordionDataBuilder().apply {
        setLabel(AnnotatedString("Fees"))
        setTextContent(AnnotatedString("No monthly fee"))
    }.build()

    @Test
    fun tapOnTheHeaderUnfoldsTheText() {
        var taps = 0
        compose.setContent {
            FlameAccordion(
                content = content(),
                interaction = AccordionInteractionBuilder().apply { setOnClick { taps++ } }.build()
            )
        }
        // The accordion starts folded, so the body node must not exist yet.
        compose.onNodeWithTag("compose:id/accordion_text", useUnmergedTree = true).assertDoesNotExist()

        compose.onNodeWithText("Fees", useUnmergedTree = true).performClick()

        // After one header tap the body exists: folded became unfolded.
        compose.onNodeWithTag("compose:id/accordion_text", useUnmergedTree = true).assertExists()
        assertEquals(1, taps)
    }

    @Test
    fun headerThatIsNotCloseableKeepsTheTextFolded() {
        var taps = 0
        compose.setContent {
            FlameAccordion(
                content = content(),
                interaction = AccordionInteractionBuilder().apply {
                    // With closeable false, the header still calls onClick but the body never
                    // unfolds.
                    setCloseable(false)
                    setOnClick { taps++ }
                }.build()
            )
        }

        compose.onNodeWithText("Fees", useUnmergedTree = true).performClick()

        // The tap was reported, yet the body is still absent.
        compose.onNodeWithTag("compose:id/accordion_text", useUnmergedTree = true).assertDoesNotExist()
        assertEquals(1, taps)
    }
}
