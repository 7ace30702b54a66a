/*
 * Draws the header above a transaction list. The top row holds a title with the total count in
 * brackets, optional PDF and Excel links and a filter link. Below it sits one removable tag per
 * applied filter and a clear-all link. Flags and click callbacks come from TransactionScreenData,
 * while the applied filters and their removal go through FiltersDataComposeModel. Nothing is kept
 * here, so each recomposition rebuilds the header from the current data and filters.
 */
package app.torladex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.text.Tag
import com.calnono.one.domain.common.extension.addBrackets
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys
import app.activity.result.DrawableIds
import accessibility.asLinkText
import accessibility.tag
import display.isLargeFontScale
import icons.IconSet
import iconshapes.dismiss
import theme.FlameTheme
import torladex.ui.BaseTextState

/**
 * The opt-in is needed because FlowRow is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TransactionHeader(theme: FlameTheme, data: TransactionScreenData, filters: FiltersDataComposeModel) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        // The FlowRow inside takes weight 1f, so it absorbs all spare width and the links after it
        // are pushed against the end edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = theme.spacing.extraLarge),
            horizontalArrangement = Arrangement.End,
            // Texts align to the top when the header grows taller
            verticalAlignment = if (isLargeFontScale()) Alignment.Top else Alignment.CenterVertically,
        ) {
            // Title and count wrap onto a second line when space runs short, as with large fonts,
            // instead of squeezing the links.
            FlowRow(
                modifier =
                    Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(end = theme.spacing.small)
                        .weight(1f)
                        .semantics(mergeDescendants = true) {
                            // With mergeDescendants = true, both texts fold into one accessibility
                            // node and are read together. This block adds no properties of its
                            // own.
                            ignoreSemantics(
                                this,
                            )
                        },
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.extraSmall),
                verticalArrangement = Arrangement.Center,
            ) {
                // Both texts align by baseline, so the title and the counter, which use different
                // styles, sit on one line of type.
                Text(
                    text = StringLoader.getString(BaseTextState.movementsLabel),
                    modifier = Modifier.alignByBaseline().tag("analysisLabelMovements"),
                    style = theme.typography.titleStyle(true),
                )
                Text(
                    text = data.data.totalCount.toString().addBrackets(),
                    modifier = Modifier.alignByBaseline().tag("analysisLabelMovementNumber"),
                    style = theme.typography.counterStyle(true),
                )
            }

            // The PDF link is shown only when the screen data asks for it. Its end padding
            // separates it from the next link.
            if (data.showActionLinkPdf) {
                ActionLink(
                    modifier =
                        Modifier.padding(
                            end = theme.spacing.extraLarge,
                            top = theme.spacing.large,
                        ),
                    type = ActionLinkType.WithImage(FlameImage.Drawable(IconKeys.pdfIcon)),
                    text = StringLoader.getString(BaseTextState.pdfLinkText),
                    contentDescription = StringLoader.getString(BaseTextState.pdfLinkDescription).toString(),
                    onClick = { onPdfClick(data) },
                    testTag = "actionLinkIcnPDF",
                )
            }
            // Excel visibility follows isExcelAvailable in the nested data rather than a
            // screen-level flag like the PDF link.
            if (data.data.isExcelAvailable) {
                ActionLink(
                    modifier =
                        Modifier.padding(
                            end = theme.spacing.extraLarge,
                            top = theme.spacing.large,
                        ),
                    type = ActionLinkType.WithImage(FlameImage.Drawable(IconKeys.excelIcon)),
                    text = StringLoader.getString(BaseTextState.excelLinkText).asLinkText(),
                    contentDescription = StringLoader.getString(BaseTextState.excelLinkDescription).toString(),
                    onClick = { onExcelClick(data) },
                    testTag = "categoryDetailExcelButton",
                )
            }
            // The filter link is always shown and has no end padding, because the row's horizontal
            // padding already sets its gap to the edge.
            ActionLink(
                modifier = Modifier.padding(top = theme.spacing.large),
                type = ActionLinkType.WithImage(FlameImage.Drawable(DrawableIds.filterIcon)),
                text = StringLoader.getString(BaseTextState.filterLinkText).asLinkText(),
                contentDescription = StringLoader.getString(BaseTextState.filterLinkDescription).toString(),
                onClick = { onFilterClick(data) },
                testTag = "actionLinkIcnFilter",
            )
        }
        // Applied filters wrap across lines, with extraLarge gaps between tags and large gaps
        // between lines.
        FlowRow(
            modifier = Modifier.padding(horizontal = theme.spacing.extraLarge),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.extraLarge),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.large),
        ) {
            // A null map renders no tags. Each entry yields one tag whose dismiss action removes
            // exactly that entry's key.
            filters.filterMapData?.forEach { (key, value) ->
                Tag(
                    type = TagType.APPLIED_FILTER,
                    text = AnnotatedString(value?.primaryText.toString()),
                    icon = FlameImage.Vector(IconSet.filled.dismiss),
                    onClick = { filters.removeFilter(key) },
                    contentDescription = value?.secondaryText.toString(),
                    testTag = StringLoader.getString(BaseTextState.removeFilterDescription).toString(),
                    isRemovable = true,
                )
            }
            // The clear-all link appears only when at least one filter is applied. Two entries
            // give two tags plus this link, and an empty or null map gives neither.
            if (!filters.filterMapData.isNullOrEmpty()) {
                ActionLink(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    type = ActionLinkType.NoImage(true),
                    text = StringLoader.getString(BaseTextState.clearFiltersText),
                    contentDescription = StringLoader.getString(BaseTextState.clearFiltersDescription).toString(),
                    onClick = { filters.removeAllFilters() },
                )
            }
        }
    }
}

/**
 * Receives the semantics scope and sets nothing, so the merged node carries only what its children
 * supply.
 */
private fun ignoreSemantics(it: SemanticsPropertyReceiver) = Unit

/**
 * Each click helper invokes its matching optional callback from the screen data, and a null
 * callback makes the tap do nothing.
 */
private fun onPdfClick(data: TransactionScreenData) {
    data.actionLinkPdf?.invoke()
}

private fun onExcelClick(data: TransactionScreenData) {
    data.actionLinkExcel?.invoke()
}

private fun onFilterClick(data: TransactionScreenData) {
    data.actionLinkFilter?.invoke()
}
