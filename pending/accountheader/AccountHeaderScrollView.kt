/*
 * Renders a compact account header row with a horizontal gradient background, showing the account
 * alias and formatted amount on the left and an optional action button on the right. The text
 * column takes all spare width, which keeps the button at the trailing edge. The caller supplies
 * the button configuration and an onNavigate callback. Tapping the button only passes that
 * configuration's navigation target back to the caller, so this view performs no navigation
 * itself. Everything sits inside OneAppTheme so palette colours and text styles resolve within the
 * theme.
 */
package accountheader

import accessibility.testableClickable
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.model.AccountHeaderScrollModel
import app.theme2.AppColorPalette
import app.theme2.OneAppTheme
import com.calnono.one.domain.common.navigation.InternalNavigation
import app.hyperlink.OneTextStyle
import product.header.OneProductHeaderButtonConfiguration

/**
 * When headerButton is left at its null default, only the alias and amount are drawn, and
 * onNavigate is never called.
 */
@Composable
fun AccountHeaderScrollView(
    model: AccountHeaderScrollModel,
    headerButton: OneProductHeaderButtonConfiguration? = null,
    onNavigate: (navigation: InternalNavigation) -> Unit
) {
    OneAppTheme {
        // Padding comes after the background in the modifier chain, so the gradient from color06
        // to color25 also fills the padded area.
        Row(modifier = Modifier
            .background(brush = Brush.horizontalGradient(listOf(AppColorPalette.color06, AppColorPalette.color25)))
            .padding(start = 16.dp, top = 15.dp, end = 15.dp, bottom = 14.dp)
            .testableClickable("accountsHomeScroll")
        ) {
            // weight(1f) lets this column take whatever width remains after the button is
            // measured, so a long alias cannot push the button out of the row.
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
            ) {
                Text(
                    text = model.alias,
                    modifier = Modifier.testableClickable("accountsHomeLabelScrollTopAlias"),
                    style = OneTextStyle.title1(true)
                )
                // The amount is converted to an AnnotatedString before display, so any span
                // styling it carries is kept, while lightText sets the base colour.
                Text(
                    text = model.amount.toAnnotatedString(),
                    style = OneTextStyle.description(true),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .testableClickable("accountsHomeLabelScrollTopAmount"),
                    color = AppColorPalette.lightText
                )
            }
            // Inside this block headerButton is smart-cast to non-null, so its properties are read
            // without further checks.
            if (headerButton != null) {
                // The icon and the label share one clickable column, so tapping either one reports
                // the same headerButton.navigation.
                Column(
                    modifier = Modifier
                        .testableClickable(headerButton.tag.toString())
                        .clickable { onNavigate(headerButton.navigation) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(headerButton.iconResId),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 5.dp)
                    )
                    // The visible label uses the contentDescription string resource, not titleRes.
                    Text(
                        text = stringResource(headerButton.contentDescription),
                        color = AppColorPalette.color10,
                        style = OneTextStyle.buttonLabel()
                    )
                }
            }
        }
    }
}
