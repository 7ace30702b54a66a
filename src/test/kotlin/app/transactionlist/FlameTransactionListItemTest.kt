/*
 * Renders the transaction row composable under Robolectric and checks it with Compose test
 * finders. A helper builds the row data through its builders with a title, a subtitle and a
 * default amount. Each test then adds an interaction, or accessibility and decoration objects,
 * around that data.
 */
package app.transactionlist

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
 * A transaction row built through its builders shows its texts and reports a tap; in discrete mode
 * it is announced with the discrete description; data without a title cannot be built.
 */
@RunWith(RobolectricTestRunner::class)
class FlameTransactionListItemTest {
    /**
     * Order 0 makes the host rule wrap the compose rule, so it is in place before the activity
     * starts.
     */
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun passTheThrottle() {
        // The click throttle is shared by every throttled action: forget earlier tests' clicks.
        leaveClickThrottleWindow()
    }

    /**
     * A new data object is built for each call, so no test shares row state with another.
     */
    private fun data() = TransactionListItemDataBuilder().apply {
        setTitle(AnnotatedString("Grocery store"))
        setSubtitle(AnnotatedString("Card payment"))
        setAmount(TransactionListItemAmountBuilder().build())
    }.build()

    @Test
    fun rowShowsItsTextsAndReportsATap() {
        var taps = 0
        compose.setContent {
            FlameTransactionListItem(
                data = data(),
                interaction = InteractionBuilder().apply { setTransactionListItemOnClick { taps++ } }.build(),
            )
        }

        // useUnmergedTree finds the text node itself even when the row merges its children's
        // semantics into one node.
        compose.onNodeWithText("Card payment", useUnmergedTree = true).assertExists()
        // A click on the title node must reach the row's click handler.
        compose.onNodeWithText("Grocery store", useUnmergedTree = true).performClick()
        // Exactly one tap is counted. The throttle reset in @Before keeps this click from being
        // swallowed by an earlier test's click.
        assertEquals(1, taps)
    }

    @Test
    fun discreteRowIsAnnouncedWithTheDiscreteDescription() {
        compose.setContent {
            FlameTransactionListItem(
                data = data(),
                accessibility = object : TransactionListItemAccessibility {
                    override val contentDescription = "Grocery store, 12 euros"
                    override val discreteModeContentDescription = "Grocery store, amount hidden"
                },
                decoration = object : TransactionListItemDecoration {
                    override val isDiscreteMode = true
                    // No amount selection data is given, so only the discrete flag affects how the
                    // row looks.
                    override val amountSelectionData = null
                },
            )
        }

        // substring lets the finder match the merged row node, whose text holds more than the
        // title. That node must carry the discrete description, not the normal one.
        compose.onNodeWithText("Grocery store", substring = true)
            .assertContentDescriptionEquals("Grocery store, amount hidden")
    }

    /**
     * The builder keeps the title in a lateinit property, so building without setTitle throws
     * UninitializedPropertyAccessException.
     */
    @Test(expected = UninitializedPropertyAccessException::class)
    fun dataWithoutTitleCannotBeBuilt() {
        TransactionListItemDataBuilder().apply { setAmount(TransactionListItemAmountBuilder().build()) }.build()
    }
}
