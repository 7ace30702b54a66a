/*
 * Renders a transaction filter item's active filters as removable chips in a wrapping row, plus a
 * clear-all action link when there is more than one filter. The composable holds no state of its
 * own. A chip click sends that filter to onRemoveFilter, and the link sends FilterEntry.RemoveAll,
 * so the chips change only when the caller supplies a new item. A null item or null filter list
 * leaves the rows empty.
 */
package com.calnono.one.rallatix.ui.feature.home.compose

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder
import chip.FlameChip
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.chip.FlameChipState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import filteritems.FilterEntry
import filteritems.FilterLabel
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import theme.FlameTheme
import app.savings.transaction.QuavaVioTransactionFilterItem

@Composable
internal fun FiltersView(
    theme: FlameTheme,
    item: QuavaVioTransactionFilterItem?,
    onRemoveFilter: (FilterEntry) -> Unit
) {
    // The outer row holds a single inner row, and the theme insets are applied as padding on the
    // inner one.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.gap)
    ) {
        FlowRow(
            modifier = Modifier
                .padding(
                    horizontal = theme.spacing.inset,
                    vertical = theme.spacing.verticalInset
                ),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.gap)
        ) {
            // Each known FilterLabel subtype becomes the toString of one of its fields; Operation
            // reads its transaction field. Any other entry type gets an empty label, so its chip
            // has blank text and a blank content description.
            item?.filters?.forEach { filter ->
                val label = when (filter) {
                    is FilterLabel.PendingTransactions -> filter.pendingTransactions.toString()
                    is FilterLabel.Transaction -> filter.transaction.toString()
                    is FilterLabel.Type -> filter.type.toString()
                    is FilterLabel.Amount -> filter.amount.toString()
                    is FilterLabel.Concept -> filter.concept.toString()
                    is FilterLabel.Date -> filter.date.toString()
                    is FilterLabel.Operation -> filter.transaction.toString()
                    else -> ""
                }

                // The rows only set horizontal spacing, so this bottom padding keeps the lines
                // apart when the chips wrap.
                FlameChip(
                    modifier = Modifier.padding(bottom = theme.spacing.inset),
                    text = ChipDataBuilder.build {
                        text = label.plainToAnnotatedString()
                    },
                    interaction = ChipInteractionBuilder.build {
                        // The chip's click removes only this filter, and it passes the original
                        // entry rather than the label.
                        onClick = { onRemoveFilter(filter) }
                    },
                    testTag = "transactionFilter",
                    accessibility = ChipAccessibilityBuilder.build {
                        isFontScaling = true
                        isImportantForAccessibility = true
                        // Screen readers hear the same string that the chip shows.
                        contentDescription = label
                    },
                    decoration = ChipDecorationBuilder.build {
                        state = FlameChipState.ACTIVE
                        hasRemoveIcon = true
                    }
                )
            }

            // A null list counts as size 0. With zero or one filter no link appears; with two
            // filters, 2 > 1 and the link is shown.
            if ((item?.filters?.size ?: 0) > 1) {
                FlameActionLink(
                    modifier = Modifier
                        .padding(end = theme.spacing.inset),
                    data = ActionLinkDataBuilder.build {
                        text = StringLoader.getString(ResourceIds.clearFiltersText).toAnnotatedString()
                        icon = ActionLinkIconBuilder.build {
                            icon = FlameImage.Resource(IconKeys.ARROW_RIGHT)
                            iconPosition = IconPosition.RIGHT
                        }
                    },
                    accessibility = ActionLinkAccessibilityBuilder.build {
                        contentDescription =
                            StringLoader.getString(ResourceIds.contentDescriptionLabel).toString()
                    },
                    interaction = ActionLinkInteractionBuilder.build {
                        // The RemoveAll entry lets the caller clear every filter in a single
                        // callback.
                        onClick = { onRemoveFilter(FilterEntry.RemoveAll) }
                    }
                )
            }
        }
    }
}
