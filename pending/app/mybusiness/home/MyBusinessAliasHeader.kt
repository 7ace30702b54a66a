/*
 * Shows a full-width welcome row whose text embeds the business alias, and the literal alias
 * "DEFAULT" is swapped for a localized default name. When a selection callback is given, the title
 * text and a trailing arrow both become clickable. Both send the shown name and the camel-cased
 * business name to that callback. Only the arrow's taps pass through the 450 ms gate kept in the
 * shared TimestampHolder timestamp.
 */
package app.mybusiness.home

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import accessibility.automationTag
import app.util.android.TimestampHolder
import com.calnono.one.domain.common.extension.toAliasCamelCase
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resids2.DrawableIds
import strings.StringIds
import app.hyperlink.OneTextStyle

@Composable
fun MyBusinessAliasHeaderHome(
    homeDataState: MyBusinessHomeViewModel.HomeState.HomeDataState,
    onAliasSelected: ((String, String) -> Unit)? = null,
    modifier: Modifier,
    tagSuffix: String? = null
) {
    // "DEFAULT" is matched exactly; any other alias, including an empty one, is shown unchanged.
    val fantasyName: CharSequence = if (homeDataState.myBusinessHomeData.alias == "DEFAULT") {
        StringLoader.getString(StringIds.my_business_default_alias)
    } else {
        homeDataState.myBusinessHomeData.alias
    }

    val isClickable = onAliasSelected != null

    // A null onClick later both leaves the title unclickable and hides the arrow, so passing no
    // callback gives a plain header.
    val onClick: (() -> Unit)? = if (isClickable) {
        {
            // The first argument is the displayed name (possibly the localized default), and the
            // second is businessName run through toAliasCamelCase.
            onAliasSelected?.invoke(fantasyName.toString(), homeDataState.myBusinessHomeData.businessName.toAliasCamelCase().toString())
        }
    } else {
        null
    }

    // The suffix is shared by the title and arrow tags, so a null suffix yields
    // "pgTitleWelcomeGeneric" and "contextSelectionGeneric".
    val automationTextField = tagSuffix ?: "Generic"
    val text = StringLoader.getString(
        StringIds.my_business_welcome_title, arrayOf(StringReplacement.value().setValue(fantasyName))
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 15.dp,
                top = 7.dp,
                end = 15.dp,
            )
    ) {
        // The caller's modifier is applied to both the Text and the Image, and weight(1f, fill =
        // false) lets a long title shrink so the arrow still fits.
        Text(
            modifier = modifier
                .automationTag("pgTitleWelcome$automationTextField", text.toString())
                .weight(1f, fill = false)
                .then(
                    if (onClick != null) {
                        Modifier.clickable(role = Role.Button, onClick = onClick)
                    } else {
                        Modifier
                    }
                ),
            text = text,
            style = OneTextStyle.titleStyle()
        )
        // Solo mostrar la flecha si es clickeable
        if (onClick != null) {
            Image(
                painter = painterResource(
                    id = DrawableIds.ic_go_next
                ),
                contentDescription = null,
                modifier = modifier
                    .clickable(role = Role.Button) {
                        // Ignore taps that come within 450 ms of the last accepted one
                        if (SystemClock.elapsedRealtime() - TimestampHolder.timestamp > 450L) {
                            // The timestamp is written only for accepted taps, so a burst of taps
                            // cannot extend the window. For example, after a tap accepted at 1000
                            // ms, a tap at 1300 ms is dropped and one at 1500 ms is accepted.
                            TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                            onClick()
                        }
                    }
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically)
                    .automationTag(
                        "contextSelection$automationTextField",
                        stringResource(StringIds.context_selection_description)
                    )
            )
        }
    }
}
