/*
 * Holds two composable item lambdas as vals of an object, so the same lambda instances are reused
 * instead of being recreated each time the list they feed is built.
 */
package bills.sixmonths

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import emptystate.OneEmptyState
import ui.compose.alert.AlertItem

/**
 * Singleton composable lambdas used by BillsSubsBillsSixMonthsBillsList.
 */
public object BillsSixMonthsListComposableSingletons {
    /**
     * Empty-state item: a full-width column whose background is a vertical gradient from the
     * theme's gradientTop colour to its gradientBottom colour, both read from FlameConfigState
     * when the item composes.
     */
    public val billsListLambda1: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            FlameConfigState.getConfig().colors().gradientTop(),
                            FlameConfigState.getConfig().colors().gradientBottom()
                        )
                    )
                )
        ) {
            // The empty state is held to a fixed 200dp height inside the gradient column.
            OneEmptyState(
                testTag = "bills",
                modifier = Modifier
                    .height(200.dp)
            )
        }
    }

    /**
     * Alert item that shows the localized subscriptions alert text, tagged for tests as
     * subscriptions.
     */
    public val subscriptionsLambda2: @Composable LazyItemScope.() -> Unit = {
        val stringLoader = StringLoader
        AlertItem(
            text = stringLoader.getString(ResourceIds2.subscriptionsAlertText),
            testTag = "subscriptions"
        )
    }
}
