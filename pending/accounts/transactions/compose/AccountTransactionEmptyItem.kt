/*
 * Shows an empty state for an account's transaction list. It has an icon, an optional title and a
 * body text, all loaded from string resources on the item. A full-width box painted with the theme
 * background centres EmptyStateContent inside it. The same resolved strings feed both the visible
 * text and the accessibility description.
 */
package accounts.transactions.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.emptystate.EmptyStateAccessibility
import com.calnono.flame.components.view.v2.emptystate.EmptyStateData
import com.calnono.flame.components.view.v2.emptystate.EmptyStateDecoration
import com.calnono.flame.components.view.v2.emptystate.EmptyStateContent
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import theme.FlameTheme

@Composable
internal fun AccountTransactionEmptyItemView(
    item: account.transactions.items.AccountTransactionEmptyItem, theme: FlameTheme
) {
    // titleResource is optional; when it is null, title stays null and no title string is loaded.
    val title = item.titleResource?.let {
        StringLoader.getString(it)
    }

    val modifier = Modifier
        .background(
            theme.decisionColors.background(),
        )
        .fillMaxWidth()

    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {
        // The icon is fixed and does not come from the item; only the title and body vary.
        EmptyStateContent(
            data = EmptyStateData.ContextualData(
                imageSource = FlameImage.Resource(IconKeys.body48ic),
                title = title,
                body = StringLoader.getString(item.bodyResource),
            ),
            decoration = EmptyStateDecoration.ContextualDecoration(),
            accessibility = EmptyStateAccessibility.ContextualAccessibility(
                "$title", StringLoader.getString(item.bodyResource).text, ""
            ),
            modifier = Modifier.fillMaxSize(),
            idSegment = "accountTransactionEmptyItem",
        )
    }

}

@FlamePreviewContainer
@Composable
private fun AccountTransactionEmptyItemPreview() {
    FlameTheme {
        // The preview sets both resource ids, so the title path is shown.
        AccountTransactionEmptyItemView(
            item = account.transactions.items.AccountTransactionEmptyItem(
                titleResource = com.calnono.one.R.string.accounts_no_items_title,
                bodyResource = com.calnono.one.R.string.accounts_no_items_description
            ),
            theme = it
        )
    }
}
