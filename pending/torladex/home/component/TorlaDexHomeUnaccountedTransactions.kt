/*
 * Adds a footer action link to the home list. Tapping it calls onClose on the optional status
 * listener. UnaccountedTransactions pads a column using the theme's spacing values and puts one
 * link inside it. addUnaccountedTransactionsItem wraps that composable in a single lazy-list item.
 */
package torladex.home.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import colors.FlameColor
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.button.ButtonType
import com.calnono.one.torladex.ui.feature.home.HomeStatusListener
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import accessibility.tag
import palette.PaletteColors
import strings.ResourceIds
import app.torladex.tags.TorlaDexHomeFooterTags

@Composable
fun UnaccountedTransactions(
    statusListener: HomeStatusListener? = null,
    theme: FlameTheme
) {

    // All four paddings come from the theme's spacing values. wrapContentSize keeps the column
    // only as large as the link.
    val modifier = Modifier
        .wrapContentSize()
        .padding(
            start = theme.spacing.horizontal,
            end = theme.spacing.horizontal,
            top = theme.spacing.top,
            bottom = theme.spacing.bottom
        )

    Column(modifier = modifier) {
        // The semantic tag and the automationId both use the same configuration value from the
        // footer tags. The link is always enabled and shows its icon.
        ActionLink(
            modifier = Modifier
                .wrapContentSize()
                .tag(TorlaDexHomeFooterTags().configuration.toString()),
            type = ButtonType.ActionLinkType(
                color = FlameColor.Resource(PaletteColors.actionLink),
                isIconVisible = true
            ),
            enabled = true,
            automationId = TorlaDexHomeFooterTags().configuration.toString(),
            text = StringLoader.getString(ResourceIds.torladex_home_movements_unaccounted),
            textAlign = TextAlign.Left,
            onClick = { onActionClick(statusListener) }
        )
    }
}

/**
 * The tap calls onClose, not a refresh. With a null listener the tap does nothing. This
 * onActionClick is private to this file, so it is separate from the one in the savings file.
 */
private fun onActionClick(statusListener: HomeStatusListener?) {
    statusListener?.onClose()
}

fun LazyListScope.addUnaccountedTransactionsItem(
    statusListener: HomeStatusListener?,
    theme: FlameTheme
) {
    item {
        UnaccountedTransactions(statusListener, theme)
    }
}
