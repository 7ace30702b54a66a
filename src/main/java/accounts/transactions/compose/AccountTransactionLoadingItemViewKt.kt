/*
 * Shows a full-size loading placeholder: a spinner above a title and a subtitle, all centred in a
 * box filled with the theme background. Both texts come from string resources on the
 * AccountTransactionLoadingItem and are resolved through StringLoader. Each element carries its
 * own automation tag.
 */
package accounts.transactions.compose

import accessibility.automationTag
import account.transactions.items.AccountTransactionLoadingItem
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
internal fun AccountTransactionLoadingItemView(
    item: AccountTransactionLoadingItem,
    theme: FlameTheme
) {
    // fillMaxSize makes the placeholder take all the space its parent allows. The background
    // covers that whole area, not only the centred content.
    Box(
        modifier = Modifier
            .background(theme.color.background)
            .fillMaxSize()
    ) {
        // Centring happens twice. align places the column in the middle of the box, and the column
        // centres its children horizontally so the narrower spinner lines up with the texts.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 40.dp spinner whose stroke uses the smallest named spacing. The vertical padding
            // separates it from the title.
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = theme.spacing.small)
                    .size(40.dp)
                    .automationTag("accountTransactionLoadingItem_animation"),
                strokeWidth = theme.spacing.xSmall
            )
            // The title and subtitle differ only in typography style. Both are centre-aligned, so
            // wrapped lines stay centred.
            Text(
                modifier = Modifier.automationTag("accountTransactionLoadingItem_title"),
                text = StringLoader.getString(item.titleResource),
                style = theme.typography.title(true),
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier.automationTag("accountTransactionLoadingItem_subTitle"),
                text = StringLoader.getString(item.subTitleResource),
                style = theme.typography.body(true),
                textAlign = TextAlign.Center
            )
        }
    }
}
