/*
 * Draws a header strip for an account transaction: a weighted column holding the transaction text
 * above its amount and, when the buttons provider supplies a first button, a themed action link at
 * the end of the same row. The link is built from three separate builders (accessibility, content
 * and action) before FlameActionLink is called. Clicking it only passes that button's navigation
 * to onNavigate, so the caller decides what navigating means.
 */
package app.rallatix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.FlameTheme
import app.graphics.IconSource
import product.header.HeaderButtonsProvider
import es.landatec.apps.domain.domain_objects.products.account.AccountTransaction
import app.theme.AppTypography
import app.theme2.AppColorPalette
import app.ui.compose.toAnnotatedString
import app.ui.compose.withTestId
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkActionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkContentBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * buttons may be null; then, or when it has no firstButton, only the label and amount are drawn.
 */
@Composable
fun renderHeaderScrollView(
    theme: FlameTheme,
    data: AccountTransaction,
    buttons: HeaderButtonsProvider?,
    onNavigate: (InternalNavigation) -> Unit
) {
    // Background and the 16dp horizontal and 10dp vertical padding cover the whole row, link
    // included.
    Row(
        modifier = Modifier
            .background(color = theme.color.background)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
    ) {
        // weight(1f) gives the text column all width the link leaves, which pushes the link to the
        // end of the row.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f)
        ) {
            Text(
                text = data.text,
                modifier = Modifier.withTestId("savingsHomeLabelScrollTopAlias"),
                style = AppTypography.labelStyle()
            )

            // The amount is converted to an annotated string before being passed to Text, which
            // then renders it with the amount style and color40.
            val amount = data.amount.toAnnotatedString()
            Text(
                text = amount,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .withTestId("savingsHomeLabelScrollTopAmount"),
                color = AppColorPalette.color40,
                style = AppTypography.amountStyle()
            )
        }

        // Optional action link shown next to the amount
        buttons?.firstButton?.let { button ->
            val accessibility = ActionLinkAccessibilityBuilder().apply {
                // A content description is set only when the button has a description resource id;
                // otherwise null is passed to the builder.
                setContentDescription(button.contentDescriptionResId?.let { StringLoader.getString(it).toString() })
                // The link is announced as a button and can take focus.
                setButtonRole(true)
                setFocusable(true)
            }.build()
            val content = ActionLinkContentBuilder().apply {
                // The title is resolved from the button's titleResId through StringLoader.
                setText(StringLoader.getString(button.titleResId))
                setIcon(
                    ActionLinkIconBuilder().apply {
                        // The button's iconResId is wrapped as a drawable source and drawn left of
                        // the title.
                        setIcon(IconSource.Drawable(button.iconResId))
                        setPosition(IconPosition.LEFT)
                    }.build()
                )
            }.build()
            val action = ActionLinkActionBuilder().apply {
                // The click does no navigation itself; it hands the button's navigation object to
                // the caller's onNavigate.
                setOnClick { onNavigate(button.navigation) }
            }.build()
            // align centres the link vertically against the taller text column, and testId is the
            // button's testId converted to a string.
            FlameActionLink(
                content = content,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = theme.spacing.base, vertical = theme.spacing.base),
                action = action,
                accessibility = accessibility,
                testId = button.testId.toString(),
                theme = theme
            )
        }
    }
}
