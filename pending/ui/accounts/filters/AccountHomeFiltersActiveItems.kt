/*
 * Renders the applied filters as a wrapping row of active, removable chips, one per FilterChipItem
 * in list order, followed by a delete-all action link when at least two filters are shown. Each
 * chip's click passes its own item back through onClick, so the caller decides what removal means.
 * The delete-all link takes its whole click behaviour from the passed accessibilityInteraction.
 * Labels and spoken descriptions come from StringLoader resources, and test tags are built from
 * each item's testTag so UI tests can target a single chip.
 */
package ui.accounts.filters

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder
import chip.FlameChip
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.chip.FlameChipState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.toStringOrEmpty
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources5.ResourceIds2
import ui.summary2.FilterChipItem
import summary.testTag
import theme.FlameTheme

@Composable
internal fun AccountHomeFiltersActiveItems(
    theme: FlameTheme,
    items: List<FilterChipItem>,
    onClick: (FilterChipItem) -> Unit,
    accessibilityInteraction: ActionLinkInteraction
) {
    // The row is padded by the large spacing horizontally and the medium one vertically, while
    // each chip also pads itself by the small spacing on all sides, so neighbouring chips sit at
    // least two small spacings apart.
    FlowRow(
        modifier = Modifier.padding(horizontal = theme.spacing.large, vertical = theme.spacing.medium).fillMaxWidth(),
        horizontalArrangement = Arrangement.g(),
    ) {
        items.forEach {
            FlameChip(
                modifier = Modifier.padding(theme.spacing.small),
                data = ChipDataBuilder().apply {
                    text = it.content.toStringOrEmpty().plainToAnnotatedString()
                }.build(),
                interaction = ChipInteractionBuilder().apply {
                    // remember keyed on onClick and the item returns the same lambda across
                    // recompositions until either key changes, so the chip does not get a new
                    // click handler on every pass.
                    this.onClick = remember(onClick, it) { { onClick(it) } }
                }.build(),
                decoration = ChipDecorationBuilder().apply {
                    // Every chip gets the ACTIVE state and a remove icon whatever the item holds;
                    // nothing in FilterChipItem changes this decoration.
                    hasRemoveIcon = true
                    state = FlameChipState.ACTIVE
                }.build(),
                accessibility = ChipAccessibilityBuilder().apply {
                    // The spoken description is the resource prefix, then a space, then the same
                    // text the chip shows, so screen readers hear what the filter is.
                    contentDescription =
                        "${StringLoader.getString(ResourceIds2.filterChipDescription)} ${it.content.toStringOrEmpty()}"
                    importantForAccessibility = true
                    fontScaling = true
                }.build(),
                testTag = "filterBtn_${it.testTag}",
                theme = theme
            )
        }
        // Add delete all button if more than one filter
        if (items.size > 1) {
            val btnTag =
                "filterBtn_deleteAllFilters"

            // CenterVertically aligns the link within its line of the flow row, so it lines up
            // with the middle of the chips next to it rather than their top edge.
            FlameActionLink(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        horizontal = theme.spacing.small,
                        vertical = theme.spacing.small
                    ),
                data = ActionLinkDataBuilder().apply {
                    text = StringLoader.getString(ResourceIds2.deleteAllFilters)
                    icon = ActionLinkIconBuilder().apply {
                        icon = FlameImage.Resource(IconKeys.delete)
                        position = IconPosition.RIGHT
                    }.build()
                }.build(),
                interaction = accessibilityInteraction,
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    contentDescription = StringLoader.getString(ResourceIds2.deleteAllFiltersDescription).toString()
                    fontScaling = true
                }.build(),
                testTag = btnTag,
                theme = theme
            )
        }
    }
}
