/*
 * Keeps two composable lambdas as values of a singleton object, so each is created once and the
 * same instance is reused. Both draw a summary row with the change date label and description
 * strings, each through a different list component.
 */
package rallelio.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.list.OneListFlowItemContent
import com.calnono.one.ui.compose.text.stringloader.StringLoader

object ComposableSingletons {

    val summaryListLambda1: @Composable (Modifier) -> Unit = { modifier ->
        OneListFlowItemContent(
            modifier = modifier,
            label = StringLoader.getString(ResourceIds2.changeDateLabel),
            subtitle = StringLoader.getString(ResourceIds2.changeDateDescription),
            accessibilityTag = "summaryList_changeDate",
        )
    }

    /**
     * Builds the summary data from the same two strings, and creates a new accessibility object
     * every time the lambda runs.
     */
    val summaryListLambda2: @Composable (Modifier) -> Unit = { modifier ->
        FlameSummaryItem(
            summaryData = SummaryDataBuilder()
                .setLabel(StringLoader.getString(ResourceIds2.changeDateLabel))
                .setDescription(StringLoader.getString(ResourceIds2.changeDateDescription))
                .build(),
            modifier = modifier,
            accessibilityManager = AccessibilityBuilder().build(),
            testTag = "summaryList_changeDate"
        )
    }
}
