/*
 * Shows a centered spinner with a localized loading caption under it, on the theme's background
 * color across the full width. It takes no callbacks and keeps no state, so it only shows progress
 * while the caller keeps it on screen.
 */
package accounts.transactions.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import accessibility.automationTag as applyTestTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2
import theme.FlameTheme

/**
 * The spinner and the caption each carry a fixed automation tag, so UI tests can check them
 * separately.
 */
@Composable
internal fun AccountTransactionScrollLoadingItemView(theme: FlameTheme) {
    // Items are stacked from the top and each one is centered horizontally.
    Column(
        modifier = Modifier
            .background(theme.color.background)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed 40dp spinner; small vertical padding separates it from the caption, and the stroke
        // follows the theme's xSmall spacing.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = theme.spacing.small)
                .size(40.dp)
                .applyTestTag("accountTransactionScrollLoadingItem_animation"),
            strokeWidth = theme.spacing.xSmall,
        )
        // The caption is center-aligned and uses the theme's body typography, called with true.
        Text(
            text = StringLoader.getString(ResourceIds2.str_dashboard_loading_card),
            modifier = Modifier
                .applyTestTag("accountTransactionScrollLoadingItem_subTitle"),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.body(true),
        )
    }
}
