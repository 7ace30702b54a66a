/*
 * Renders a full-width secondary button with the localized "see more" title. When tapped, it hands
 * AccountsHomeAction.ViewMore to the caller's onClick handler. The view holds no state, so the
 * screen that receives the action decides what happens next.
 */
package accounts.transactions.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.resources5.ResourceIds2
import theme.FlameTheme
import accounts.home.AccountsHomeAction

/**
 * The title is read from resources through StringLoader each time this composes. The fixed test
 * tag lets UI tests find the button regardless of language.
 */
@Composable
internal fun AccountTransactionSeeMoreLoadingItemView(
    theme: FlameTheme,
    onClick: (AccountsHomeAction) -> Unit,
) {
    // The padding uses the theme's large spacing at the sides and medium spacing below. Every
    // click sends the same ViewMore action, with no data about the clicked item.
    FlamePelmeTor(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = theme.spacing.large,
                    end = theme.spacing.large,
                    bottom = theme.spacing.medium,
                ),
        accessibility = PelmeTorAccessibility(true),
        data =
            PelmeTorData(
                title = StringLoader.getString(ResourceIds2.str_see_more).text,
            ),
        decoration =
            ButtonDecoration(
                layout =
                    ButtonLayout.Large(
                        fullWeight = true,
                    ),
                type = PelmeTorType.Secondary,
            ),
        interaction =
            PelmeTorInteraction(
                onClick = { onClick(AccountsHomeAction.ViewMore) },
            ),
        testTag = "accountTransactionSeeMoreLoadingItem_button",
    )
}
