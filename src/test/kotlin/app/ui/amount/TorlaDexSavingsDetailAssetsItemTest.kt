/*
 * Renders the savings assets item twice, once with a balance and once with no balance and an empty
 * second column. It expects the root to have no children in the unmerged semantics tree.
 */
package app.ui.amount

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.testing.ComposeHostActivityRule
import com.calnono.one.domain.model.common.AmountModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * The savings assets item draws nothing for its balance, with or without one.
 */
@RunWith(RobolectricTestRunner::class)
class TorlaDexSavingsDetailAssetsItemTest {
    @get:Rule(order = 0)
    val host = ComposeHostActivityRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun balanceRendersNothing() {
        compose.setContent {
            TorlaDexSavingsDetailAssetsItem(
                firstColumn = AnnotatedString("Deposits"),
                secondColumn = AnnotatedString("Savings"),
                balance = AmountModel(BigDecimal("12.50")),
                errorHandler = null,
            )
            // Positional call: first column, second column, then a null balance and a null error
            // handler.
            TorlaDexSavingsDetailAssetsItem(AnnotatedString("Funds"), AnnotatedString(""), null, null)
        }
        // Zero children in the unmerged tree means neither call produced any semantics node, so
        // even the column texts are not exposed.
        compose.onRoot(useUnmergedTree = true).onChildren().assertCountEquals(0)
    }
}
