/*
 * Builds a loans summary list item whose content is a FlameSummaryItem showing a label and a
 * description; SummaryItemBuilder receives the content lambda, and build turns the configured
 * builder into the returned SummaryItem.
 */
package app.loans.views

import accessibility.toAnnotatedString
import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import app.figures.AccessibilityBuilder
import app.figures.AccessibilityConfig
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import theme.FlameTheme

/**
 * Each call without an accessibility argument builds a fresh default config.
 */
@Composable
@SuppressLint("ComposableNaming")
fun LoansOperativeSummaryItem(
    label: CharSequence,
    description: CharSequence,
    theme: FlameTheme,
    accessibility: AccessibilityConfig = AccessibilityBuilder().build()
): SummaryItem {
    val flameSummaryItem = SummaryItemBuilder().apply {
        setContent {
            // The lambda's parameter is passed on as the item's modifier, and both texts are
            // converted to annotated strings before they reach SummaryData.
            FlameSummaryItem(
                summaryData = SummaryDataBuilder()
                    .setLabel(label.toAnnotatedString())
                    .setDescription(description.toAnnotatedString())
                    .build(),
                modifier = it,
                accessibilityConfig = accessibility,
                theme = theme
            )
        }
    }
    return flameSummaryItem.build()
}
