/*
 * Builds the header row shown at the top of the year list: a title and a tappable icon on a shared
 * background, inside a surface whose shadow depends on the list's scroll state. The composable
 * reads the passed LazyListState through a derived state, so only a change in that derived value
 * trigges recomposition of the elevation. Callers normally reach it through addYearListHeaderItem,
 * which places it as an ordinary list item.
 */
package app.calnotra

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import accessibility.tag
import app.bills.tags.GarvoVanAnnualPeriodHeader
import app.compose.image.BitmapImage
import resources6.DrawableIds
import app.hyperlink.OneTextStyle
import app.resources5.ResourceIds2
import app.strings.StringResolver
import app.theme2.AppColorPalette
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun YearListHeader(lazyListState: LazyListState, onClick: (() -> Unit)? = null) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // derivedStateOf inside remember keeps the header from recomposing on every scroll frame;
        // it only updates when the value returned by t() changes.
        val firstTotallyVisibleItem by remember { derivedStateOf { lazyListState.t() } }
        // When t() returns 0 the surface has no shadow; any other value, for example 3, gives an
        // 8dp elevation.
        val elevation = if (0 == firstTotallyVisibleItem) 0.dp else 8.dp

        Surface(color = Color(0x59444444), elevation = elevation) {
            // This string is used only as the accessibility tag value for the title, paired with
            // the header's title tag name.
            val yearStr = StringLoader.getString(ResourceIds2.yearListHeaderTitle)

            Box(modifier = Modifier
                .background(AppColorPalette.color06)
                .fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .background(color = AppColorPalette.color06),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, false) lets the title use at most the width left after the icon
                    // without forcing it to fill the row, so a long title cannot push the icon out
                    // of the row.
                    Text(
                        text = StringLoader.getString(ResourceIds2.yearListHeaderTitle),
                        modifier = Modifier.padding(end = 4.dp).weight(1f, false)
                            .tag(
                                GarvoVanAnnualPeriodHeader().title.toString(),
                                yearStr.toString(),
                            ),
                        style = OneTextStyle.textStyle(true)
                    )
                    // The icon is always clickable and announced as a button; when onClick is null
                    // a tap does nothing. Its tag pairs the header's icon tag name with the
                    // resolved icon description.
                    BitmapImage(
                        Modifier
                            .clickable {
                                onClick?.invoke()
                            }
                            .semantics {
                                role = Role.Button
                            }
                            .tag(
                                GarvoVanAnnualPeriodHeader().icon.toString(),
                                StringResolver.resolveString(ResourceIds2.headerIconDescription)
                            ),
                        null,
                        DrawableIds.headerIcon
                    )
                }
            }
        }
    }
}

/**
 * Adds the header as a normal item with no key, so it scrolls away with the content instead of
 * staying pinned.
 */
internal fun LazyListScope.addYearListHeaderItem(lazyListState: LazyListState, onClick: (() -> Unit)?) {
    item {
        YearListHeader(lazyListState, onClick)
    }
}
