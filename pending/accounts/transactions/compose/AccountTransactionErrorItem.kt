/*
 * Shows a load error in the account transaction list as an error-styled FlameAlert. The message
 * comes from the item's bodyResource. The alert sits centred in a box that is painted with the
 * theme background and padded horizontally by the theme spacing.
 */
package accounts.transactions.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
internal fun AccountTransactionErrorItemView(
    item: account.transactions.items.AccountTransactionErrorItem, theme: FlameTheme
) {
    Box(
        modifier = Modifier
            .background(
                theme.decisionColors.background(),
            )
            .padding(horizontal = theme.spacing.horizontal),
        contentAlignment = Alignment.Center
    ) {
        // Only a message is set, and no title or action is added to the alert.
        val data = AlertDataBuilder().apply {
            withMessage(StringLoader.getString(item.bodyResource))
        }.build()
        // The fixed Error decoration is applied whatever the message says.
        val decoration = AlertDecoration.Error

        FlameAlert(
            data = data,
            decoration = decoration,
            idSegment = "accountTransactionErrorItem_"
        )
    }
}

@FlamePreviewContainer
@Composable
private fun AccountTransactionErrorItemPreview() {
    FlameTheme {
        // The sample uses the server-error string as its body.
        AccountTransactionErrorItemView(
            item = account.transactions.items.AccountTransactionErrorItem(bodyResource = com.calnono.one.R.string.error_server),
            theme = it
        )
    }
}
