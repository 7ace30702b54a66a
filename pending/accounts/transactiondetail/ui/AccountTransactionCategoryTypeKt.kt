/*
 * Renders a transaction's category as a single row: a 24 dp icon, a themed gap and a one-line
 * title, with a divider below it. The category type from the view state is looked up through the
 * optional mapper, and the item it returns supplies both the icon and title resources. Spacing,
 * text style and divider padding come from the theme, which defaults to the shared config state.
 */
package accounts.transactiondetail.ui

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.accounts.domain.model.transaction.CommonAccountTransactionCategoryModelType
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.accounttransaction.items.AccountTransactionCategoryMapper
import resources.ImageResources
import theme.DefaultDecisionLayout

@Composable
fun AccountTransactionCategoryType(
    theme: DefaultDecisionLayout = FlameConfigState.config,
    viewState: AccountTransactionDetailViewModel.ViewState,
    mapper: AccountTransactionCategoryMapper?
) {
    // Nothing is shown without a category, for NONE, or when no item is mapped
    val category = viewState.category ?: return
    val type = category.type
    if (type == CommonAccountTransactionCategoryModelType.NONE) return

    // A null mapper is handled the same way as an unmapped type, so passing null hides the row and
    // the divider.
    val item = mapper?.getCategoryItem(type) ?: return
    // The title is resolved once and used twice: as the visible text and as the value substituted
    // into the description below.
    val titleStr = StringLoader.getString(item.titleResource)
    // The title is put into the categoryLabelDescription template and converted with toString, so
    // the semantics block receives a plain String.
    val contentDescription =
        StringLoader.getString(
            ResourceIds2.categoryLabelDescription,
            arrayOf(StringReplacement.value().setValue(titleStr))
        ).toString()

    Row(
        modifier = Modifier.fillMaxWidth().padding(top = theme.getSpacing().contentTop()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description and cannot take focus, which leaves the label as the
        // only element carrying accessibility text.
        Image(
            painter = ImageResources.painterResource(item.iconResource),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .focusable(false)
                .tag("category_icon")
        )

        Spacer(Modifier.width(theme.getSpacing().iconLabelGap()))

        // A long title is cut to one line and ends with an ellipsis, so the row never grows taller
        // than one line of text.
        Text(
            text = titleStr,
            modifier = Modifier
                .semantics {
                    SemanticsPropertiesKt.d0(
                        this,
                        contentDescription
                    )
                }
                .tag("category_label"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = theme.getDecisionTypography().labelStyle()(true)
        )
    }

    // The divider is outside the Row, so it is laid out after it, and any early return above skips
    // both of them.
    Divider(
        modifier = Modifier.padding(top = theme.getSpacing().dividerTop()),
        color = AppColorPalette.color26
    )
}
