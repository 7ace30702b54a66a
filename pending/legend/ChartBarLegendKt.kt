/*
 * Draws a chart bar legend as a wrapping row of groups, each a column with an optional one-line
 * title above rows that pair a colored swatch with a label. ChartBarLegend keeps one shared Dp
 * state, and every titled group reports its title's measured width into it through onResult.
 * Untitled groups read that value and put a spacer before each of their items. The width is only
 * known after layout, so untitled groups first draw with no spacer and then recompose once the
 * state is written. Typography and colors come from FlameConfigState.config.
 */
package legend

import accessibility.color
import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.chartbar.ChartBarLegendGroupModel
import com.calnono.one.ui.compose.chartbar.ChartBarLegendItemModel
import com.calnono.one.ui.compose.chartbar.ChartBarStyleType
import com.calnono.one.ui.compose.chartbar.DashPattern
import theme.FlameConfig

@Composable
public fun ChartBarLegend(
    modifier: Modifier = Modifier,
    groups: List<ChartBarLegendGroupModel>,
    isEnabled: Boolean = false,
    isVisible: Boolean = true,
    testTagPrefix: String,
) {
    // Holds the most recently reported title width; 0.dp means nothing has been measured yet, and
    // untitled groups then add no spacer.
    val captionSize = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    // Merging descendants makes the legend a single accessibility node; with isVisible false it is
    // also hidden from TalkBack but still laid out.
    FlowRow(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .then(if (!isVisible) Modifier.hiddenForTalkBack(true) else Modifier)
            .tag(testTagPrefix + "_caption")
    ) {
        groups.forEach { group ->
            LegendItem(
                modifier = Modifier,
                group = group,
                flameConfig = FlameConfigState.config,
                density = density,
                captionSpacing = captionSize.value,
                isEnabled = isEnabled,
                testTagPrefix = testTagPrefix,
            ) {
                // Every title's layout callback overwrites this value, so with several titled
                // groups the last one measured wins, and each write recomposes readers of
                // captionSize.value.
                captionSize.value = it
            }
        }
    }
}

@Composable
private fun FlowRowScope.LegendItem(
    modifier: Modifier,
    group: ChartBarLegendGroupModel,
    flameConfig: FlameConfig = FlameConfigState.config,
    density: Density,
    captionSpacing: Dp,
    isEnabled: Boolean = false,
    testTagPrefix: String,
    onResult: (Dp) -> Unit,
) {
    // A weight with fill set to false lets groups share the row's width without each being
    // stretched to its full share.
    Column(
        modifier
            .weight(1f, fill = false)
            .padding(horizontal = 16.dp)
            .tag(testTagPrefix + "_itemCaption"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        group.title?.let { title ->
            Text(
                modifier = Modifier
                    .tag(testTagPrefix + "_itemCaption_title", title)
                    .onGloballyPositioned { onResult(density.toDp(it.size.width)) },
                text = title,
                maxLines = 1,
                style = flameConfig.decisionTypography.legendTitle(isEnabled),
            )
        }
        Spacer(Modifier.size(8.dp))
        val types = group.types
        types.forEach { item ->
            // untitled groups are offset by the measured title size
            if (group.title == null && captionSpacing != 0.dp) {
                // size sets width and height, so this is a square of the title width, placed in
                // the column before every item.
                Spacer(Modifier.size(captionSpacing))
            }

            LegendSubItem(
                item = item,
                isEnabled = isEnabled,
                testTagPrefix = testTagPrefix,
            )
            // The 10.dp gap follows every item, including the last one.
            Spacer(Modifier.size(10.dp))
        }
    }
}

@Composable
private fun LegendSubItem(
    item: ChartBarLegendItemModel,
    flameConfig: FlameConfig = FlameConfigState.config,
    isEnabled: Boolean,
    testTagPrefix: String,
) {
    Row(
        modifier = Modifier.tag(testTagPrefix + "_item"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .tag(testTagPrefix + "_itemIcon")
                .size(12.dp)
                .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 0.dp, bottomEnd = 4.dp, bottomStart = 0.dp))
                .background(
                    color =
                    when {
                        // special case for LINED types -> use low alpha
                        item.type == ChartBarStyleType.LINED -> item.color.copy(alpha = 0.2f)
                        else -> item.color
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // LINED swatches get the dash pattern in the item's full color over the 20% alpha
            // fill; other types stay solid.
            if (item.type == ChartBarStyleType.LINED) {
                DashPattern(2f, 4, 135f, color = item.color)
            }
        }
        Spacer(Modifier.size(6.dp))
        // Labels wrap to at most two lines; the style depends on isEnabled, while the color passed
        // in from legendValueColor() does not.
        Text(
            modifier = Modifier.tag(testTagPrefix + "_itemValue", item.title),
            text = item.title,
            maxLines = 2,
            style = flameConfig.decisionTypography.legendValue(isEnabled)
                .color(flameConfig.decisionColors.legendValueColor()),
        )
    }
}
