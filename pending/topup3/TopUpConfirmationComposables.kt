/*
 * Holds two composable lambdas, each drawing one summary row. Each builds an accessibility model
 * with no options set, fills a summary-data builder with a label and text loaded through
 * StringLoader, and passes both, with the caller's modifier, to FlameSummaryItem. Every call
 * rebuilds both objects, so nothing is kept between compositions.
 */
package topup3

import accessibility.toAnnotatedString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import resources.ResourceIds
import com.calnono.one.pl.ui.extension.buildNonBreakingText
import com.calnono.one.ui.compose.text.stringloader.StringLoader

object TopUpConfirmationComposables {

    val lambda1: @Composable (modifier: Modifier) -> Unit = { modifier ->
        val flameSemantics = AccessibilityBuilder().build()
        val data = SummaryDataBuilder().apply {
            label = StringLoader.getString(ResourceIds.AMOUNT_PLN)
            text = StringLoader.getString(ResourceIds.SUMMARY_AMOUNT_TEXT).toAnnotatedString()
        }.build()
        FlameSummaryItem(data = data, modifier = modifier, accessibilityModel = flameSemantics)
    }

    val lambda2: @Composable (modifier: Modifier) -> Unit = { modifier ->
        val flameSemantics = AccessibilityBuilder().build()
        val data = SummaryDataBuilder().apply {
            label = StringLoader.getString(ResourceIds.RECIPIENT_NUMBER)
            // The text goes through toString before buildNonBreakingText, so this row gets plain
            // text rather than the annotated text of the amount row.
            text = StringLoader.getString(ResourceIds.SUMMARY_RECIPIENT_TEXT).toString().buildNonBreakingText()
        }.build()
        FlameSummaryItem(data = data, modifier = modifier, accessibilityModel = flameSemantics)
    }
}
