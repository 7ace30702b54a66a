/*
 * Renders personal-data sections in Compose. SectionExpandable draws a tappable header row whose
 * icon and spoken state follow isOpened. While opened, it adds either an edit link or a spacer,
 * then one interactive list row per data item. SectionSimple draws an optional heading and a
 * single list row. Neither composable holds state: isOpened comes from the caller, and header taps
 * only report through section.onChevronClick, so the caller must recompose with the flipped flag.
 * Private helpers build the click handlers, and each one sends the optional metrics pair to
 * trackMetrics before calling the item's own callback.
 */
package com.calnono.one.personalarea.ui.feature.personaldata.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import resources.ResourceIds
import testtags.DataManagementSection
import app.settings.model.DataManagementSectionMapper
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.list.interactivelistitem.FlameInteractiveListItem
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractionBuilder
import accessibility.tag
import accessibility.toAnnotatedString
import accessibility.plainToAnnotatedString
import images.ImageResources
import personaldata.PersonalDataBaseItem
import personaldata.PersonalDataSectionActionItem
import personaldata.PersonalDataSectionContentForEditItem
import personaldata.PersonalDataSectionForEditItem
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle
import ui.resources2.DrawableIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * Chooses the header icon drawable: the expanded icon while the section is open, the collapsed one
 * while it is closed.
 */
private fun expandIconRes(isExpanded: Boolean): Int =
    if (isExpanded) DrawableIds.expandedIcon else DrawableIds.collapsedIcon

/**
 * Nothing here changes isOpened. Expanding or collapsing happens only when the caller reacts to
 * section.onChevronClick and passes the new value back in.
 */
@Composable
fun SectionExpandable(
    section: PersonalDataSectionForEditItem,
    isOpened: Boolean = false,
    trackMetrics: (String, String) -> Unit,
    theme: FlameTheme = FlameTheme(),
) {
    // The announced state names the action a tap would perform next. An opened section is
    // announced with the collapse label, and a closed one with the expand label.
    val accessibilityText = if (isOpened) StringLoader.getString(ResourceIds.collapseLabel).resolve()
    else StringLoader.getString(ResourceIds.expandLabel).resolve()

    // This hint becomes the label of the header's accessibility click action in applySemantics.
    val accessibilityHint = if (isOpened) StringLoader.getString(ResourceIds.collapseHint).resolve()
    else StringLoader.getString(ResourceIds.expandHint).resolve()

    // animateContentSize animates the height change as the opened content appears or disappears.
    // The bottom padding reuses the horizontal spacing value.
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .background(theme.color.background)
                .padding(
                    start = theme.spacing.horizontal,
                    top = theme.spacing.vertical,
                    end = theme.spacing.horizontal,
                    bottom = theme.spacing.horizontal
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Merging descendants turns the title and icon into one accessibility node that acts as
        // the toggle button. The clickable handler receives the isOpened value of the current
        // composition.
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    applySemantics(accessibilityText, accessibilityHint, this)
                }
                .clickable { onToggleClick(isOpened, section, trackMetrics) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The test tag is the section id concatenated with the title suffix. weight(1f) lets
            // the title take the free width, which pushes the icon to the row's end.
            Text(
                text = section.name.toAnnotatedString(),
                modifier = Modifier
                    .tag(
                        tag = section.id + DataManagementSection.TitleSection.tag,
                        contentDescription = section.name.toString())
                    .weight(1f),
                style = FlameComposeTextStyle.h6Bold(true)
            )
            // The icon has no content description because the merged row already carries the state
            // text. Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = ImageResources.painter(expandIconRes(isOpened)),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(theme.spacing.iconSize)
                    .tag(
                        tag = section.id + DataManagementSection.IconSection.tag,
                        contentDescription = section.name.toString())
            )
        }

        // The edit link and data rows are composed only while the section is open, so a collapsed
        // section builds none of them.
        if (isOpened) {
            // An editable section gets an action link that opens editing. Any other section gets a
            // divider-height spacer in that place, which keeps the gap above the rows.
            if (section.isEditable()) {
                val sectionId = section.id
                FlameActionLink(
                    data = ActionLinkDataBuilder().apply {
                        setText(section.editableLabel.toAnnotatedString())
                    }.build(),
                    interaction = ActionLinkInteractionBuilder().apply {
                        setOnClick {
                            // Sends the section metrics, if any, and then calls
                            // section.onEditClick.
                            onItemClick(section, trackMetrics)
                        }
                    }.build(),
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        setFontScaling(true)
                        setContentDescription(section.editableLabel.toString())
                    }.build(),
                    modifier = Modifier.padding(
                        top = theme.spacing.vertical,
                        bottom = theme.spacing.iconSize
                    ),
                    testTag = DataManagementSectionMapper.toSection(sectionId).tag
                )
            } else {
                Spacer(
                    modifier = Modifier.height(theme.spacing.dividerHeight)
                )
            }
            // Each data item becomes one row. Despite the local name sectionId, the row's test tag
            // is the data item's own id.
            section.dataItems.forEach { dataItem ->
                val sectionId = dataItem.id
                // Document type and tax id rows carry an extra accessibility label
                val accessibilityLabel =
                    if (sectionId == "documentTypeDescription" || sectionId == "taxIdentificationNumber") {
                        StringLoader.getString(ResourceIds.documentItemLabel).resolve()
                    } else {
                        // Every other row passes null, which gives the label no extra content
                        // description.
                        null
                    }
                FlameInteractiveListItem(
                    data = InteractiveListItemDataBuilder().apply {
                        // The label is built with toAnnotatedString, while the value goes through
                        // plainToAnnotatedString.
                        setLabel(dataItem.name.toAnnotatedString())
                        setDescription(dataItem.value.plainToAnnotatedString())
                    }.build(),
                    decoration = ListItemDecorationBuilder().apply {
                        // The chevron follows isEditable, the same condition subItemAction uses. A
                        // row therefore shows a chevron exactly when it has a click handler.
                        setShowChevron(dataItem.isEditable())
                    }.build(),
                    accessibility = ListItemAccessibilityBuilder().apply {
                        setFontScaling(true)
                        setLabelContentDescription(accessibilityLabel)
                    }.build(),
                    testTag = sectionId,
                    interactionBuilder = InteractionBuilder().apply {
                        // A null handler from subItemAction leaves non-editable rows without a
                        // container click.
                        setOnContainerClick(subItemAction(trackMetrics, dataItem))
                    }.build()
                )
            }
        }
    }
}

/**
 * Marks the merged header as a button and a heading, and sets the state text. onClick with action
 * = null only labels the click action with the hint; the tap itself is handled by the clickable
 * modifier.
 */
private fun applySemantics(
    accessibilityTexts: String, accessibilityHint: String,
    receiver: SemanticsPropertyReceiver
) {
    with(receiver) {
        role = Role.Button
        stateDescription = accessibilityTexts
        heading()
        onClick(label = accessibilityHint, action = null)
    }
}

/**
 * When the section has metrics, the sectionMetrics pair is reported before the edit callback.
 * Without metrics, only section.onEditClick runs.
 */
private fun onItemClick(
    section: PersonalDataSectionForEditItem,
    trackMetrics: (String, String) -> Unit
) {
    val metrics = section.metrics
    if (metrics != null) {
        trackMetrics(
            metrics.sectionMetrics.first,
            metrics.sectionMetrics.second
        )
    }

    section.onEditClick(section)
}

/**
 * Chevron metrics are reported only when the tap opens the section, that is, when isOpened is
 * false. A tap that collapses it reports nothing. The section's chevron callback runs in both
 * cases.
 */
private fun onToggleClick(
    isOpened: Boolean,
    section: PersonalDataSectionForEditItem,
    trackMetrics: (String, String) -> Unit
) {
    if (!isOpened) {
        val metrics = section.metrics
        if (metrics != null) {
            trackMetrics(
                metrics.chevronMetrics.first,
                metrics.chevronMetrics.second
            )
        }
    }
    section.onChevronClick(section)
}

/**
 * Returns a click lambda for editable items and null otherwise. For example, an editable item
 * whose metrics are ("a", "b") reports trackMetrics("a", "b") and then calls
 * dataItem.onClick(dataItem). If that item's metrics are null, it skips straight to onClick.
 */
private fun subItemAction(
    trackMetrics: (String, String) -> Unit,
    dataItem: PersonalDataSectionContentForEditItem
) = if (dataItem.isEditable()) {
    {
        val metrics = dataItem.metrics
        if (metrics != null) {
            trackMetrics(
                metrics.first,
                metrics.second
            )
        }
        dataItem.onClick(dataItem)
    }
} else {
    null
}

/**
 * A non-expandable section made of an optional heading and one interactive row. Like
 * SectionExpandable, it keeps no state of its own.
 */
@Composable
fun SectionSimple(
    item: PersonalDataBaseItem,
    trackMetrics: (String, String) -> Unit,
    theme: FlameTheme = FlameTheme(),

    ) {
    // An empty name drops both the heading and the top and bottom padding, leaving only horizontal
    // padding.
    val hasTitle = item.name.isNotEmpty()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .background(theme.color.background)
            .then(
                if (hasTitle) {
                    Modifier.padding(
                        start = theme.spacing.horizontal,
                        top = theme.spacing.vertical,
                        end = theme.spacing.horizontal,
                        bottom = theme.spacing.horizontal
                    )
                } else {
                    Modifier.padding(horizontal = theme.spacing.horizontal)
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading is marked with heading() but not merged, so the screen reader announces it
        // as its own node. The spacer below it separates the heading from the row.
        if (hasTitle) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.name.toAnnotatedString(),
                    modifier = Modifier
                        .tag(
                            tag = item.id,
                            contentDescription = item.name.toString()
                        )
                        .semantics(mergeDescendants = false) {
                            heading()
                        }
                        .weight(1f),
                    style = FlameComposeTextStyle.h6Bold(true)
                )
            }
            Spacer(
                modifier = Modifier.height(theme.spacing.dividerHeight)
            )
        }
        // Only a PersonalDataSectionActionItem carries the arrow flag. Any other item type falls
        // back to showing the chevron. For example, an action item with arrow = false shows no
        // chevron and gets no click handler.
        val totalOfRefunds = item as? PersonalDataSectionActionItem
        val showChevron = totalOfRefunds?.arrow ?: true
        FlameInteractiveListItem(
            data = InteractiveListItemDataBuilder().apply {
                setLabel(item.title.toAnnotatedString())
                setDescription(item.description.toAnnotatedString())
            }.build(),
            decoration = ListItemDecorationBuilder().apply {
                setShowChevron(showChevron)
            }.build(),
            accessibility = ListItemAccessibilityBuilder().apply {
                setFontScaling(true)
            }.build(),
            testTag = item.id,
            interactionBuilder = InteractionBuilder().apply {
                // The click handler is tied to showChevron, so a row without a chevron cannot be
                // tapped. When a handler exists, it sends the item's metrics, if present, before
                // calling item.onClick(item).
                setOnContainerClick(
                    if (showChevron) {
                        {
                            val metrics = item.metrics
                            if (metrics != null) {
                                trackMetrics(
                                    metrics.first,
                                    metrics.second
                                )
                            }
                            item.onClick(item)
                        }
                    } else {
                        null
                    }
                )
            }.build()
        )
    }
}
