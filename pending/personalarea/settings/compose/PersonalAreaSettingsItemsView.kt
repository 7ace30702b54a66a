/*
 * Renders a vertical list of settings rows and reports taps to the caller.
 * PersonalAreaSettingsItems walks the items in list order. It draws clickable items through
 * PersonalAreaSettingsItem and hands custom items to the optional customItem slot, with a divider
 * after each. A tapped row passes only its SettingsItemAction to onClick, and only after a
 * debounce whose last-accepted time lives in TimestampHolder and is shared by every row.
 */
package personalarea.settings.compose

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import automation.resourceSemanticsInfo
import automation.semanticsInfo
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import app.activity.result.DrawableIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

@Composable
fun PersonalAreaSettingsItems(
    modifier: Modifier = Modifier,
    items: List<SettingsItem>,
    customItem: (@Composable (SettingsItem.CustomSettingsItem) -> Unit)? = null,
    onClick: (SettingsItem.SettingsItemAction) -> Unit
) {
    // The caller's modifier comes first, so the item background and full width are added on top of
    // whatever the caller supplies.
    Column(modifier = modifier
        .background(color = AppColorPalette.itemBackground)
        .fillMaxWidth()) {
        // Every item is followed by a divider, whatever its type; an empty list draws only the
        // trailing spacer.
        items.forEach { item ->
            when (item) {
                is SettingsItem.ClickableSettingsItem -> {
                    PersonalAreaSettingsItem(item = item, onClick = onClick)
                }

                is SettingsItem.CustomSettingsItem -> {
                    // With a null customItem slot, a custom item draws nothing, yet its divider
                    // below is still shown.
                    customItem?.invoke(item)
                }
            }
            Divider(color = AppColorPalette.divider, thickness = 1.dp)
        }
        Spacer(modifier = Modifier.height(1.dp))
    }
}

/**
 * FlowColumn needs the opt-in to ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PersonalAreaSettingsItem(
    item: SettingsItem.ClickableSettingsItem,
    onClick: (SettingsItem.SettingsItemAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable(role = Role.Button) {
                // Ignores clicks that come within 450 ms of the last accepted one
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The comparison is strict: if the last accepted tap was at 10,000 ms, taps at
                // 10,400 and 10,450 are dropped and a tap at 10,451 is accepted. The time lives in
                // TimestampHolder, so an accepted tap on one row also blocks taps on the other
                // rows for the window.
                if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                    // The new timestamp is stored before onClick runs, so the next window is
                    // measured from this accepted tap.
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    onClick.invoke(
                        item.settingsAction
                    )
                }
            }
            .background(color = AppColorPalette.itemBackground)
            .heightIn(min = 70.dp)
            .padding(16.dp)
            .semanticsInfo(item.testTag),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Giving the text column weight 1f lets it take the width left over, which keeps the
        // spacer and arrow pinned to the row's end.
        FlowColumn(
            modifier = Modifier.Companion.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalArrangement = Arrangement.Center
        ) {
            // With fill = false, the title's weight lets it take up to its share of the column
            // without being stretched to fill it.
            Text(
                modifier = Modifier
                    .resourceSemanticsInfo(item.title)
                    .weight(1f, fill = false),
                text = StringLoader.getString(item.title),
                overflow = TextOverflow.Ellipsis,
                style = OneTextStyle.itemTitle()
            )
            // The caption line appears only when extraInfo is non-null; its tag may still be null.
            item.extraInfo?.let {
                Text(
                    modifier = Modifier.semanticsInfo(item.extraInfoTag),
                    text = it,
                    color = AppColorPalette.extraInfoText,
                    overflow = TextOverflow.Ellipsis,
                    style = OneTextStyle.itemCaption()
                )
            }
        }
        Spacer(modifier = Modifier.width(10.dp))
        // The arrow's semantics combine the drawable id with the row's test tag, so each row's
        // arrow gets its own identifier.
        Image(
            modifier = Modifier.resourceSemanticsInfo(
                DrawableIds.arrowIcon,
                item.testTag
            ),
            painter = painterResource(DrawableIds.arrowIcon),
            contentDescription = ""
        )
    }
}
