/*
 * Renders a list of SummaryCardItemData as a shadowed, rounded surface card with one highlighted
 * list row per entry, in list order. The title becomes the row label and the subtitle its
 * description. The card colour comes from the current Flame theme configuration.
 */
package MK

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder

@Composable
fun SummaryCard(list: List<SummaryCardItemData>, modifier: Modifier = Modifier) {
    // Modifier order matters here. The shadow comes first so it draws outside the card, the
    // background uses the same 4dp shape so the corners match, and the padding comes last so it
    // sits inside the coloured area.
    Column(
        modifier = modifier
            .shadow(
                elevation = 6.dp,
                shape = RoundedCornerShape(4.dp),
            )
            .background(
                color = FlameConfigState.config.colors()
                    .surface(),
                shape = RoundedCornerShape(4.dp),

                ).padding(16.dp),
        verticalArrangement = Arrangement
            .spacedBy(8.dp),
    ) {
        // An empty list still draws the padded surface, with no rows.
        list.forEach { itemData ->
            ListItemHighlight(
                item = ListItemHighlightContentBuilder()
                    .apply {
                        setLabel(itemData.title)
                        setDescription(itemData.subtitle)
                    }
                    .build(),
            )
        }
    }
}
