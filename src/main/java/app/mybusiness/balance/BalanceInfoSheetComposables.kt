/*
 * Holds two composable lambdas for the balance info sheet, both showing the same resource-backed
 * title and text.
 */
package app.mybusiness.balance

import androidx.compose.runtime.Composable
import app.resources.ResourceIds
import app.theme2.OneAppTheme
import com.calnono.one.ui.compose.text.stringloader.StringLoader

object BalanceInfoSheetComposables {
    val titleLambda: @Composable () -> Unit = {
        BalanceHelpInfoView(
            title = StringLoader.getString(ResourceIds.balanceInfoTitle),
            info = StringLoader.getString(ResourceIds.balanceInfoText)
        )
    }

    /**
     * Same content as titleLambda, wrapped in OneAppTheme.
     */
    val textLambda: @Composable () -> Unit =
        {
            OneAppTheme(
                content = titleLambda
            )
        }
}
