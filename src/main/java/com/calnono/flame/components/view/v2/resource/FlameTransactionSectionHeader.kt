/*
 * Renders a section header as a wrapping row: a heading title on the left and, depending on which
 * SectionAction the data holds, a chevron icon, an action chip or a set of action links on the
 * right. The root row modifier is built first from padding, accessibility hiding, an optional
 * row-wide click for the collapsible case and a test tag. The same action type then decides how
 * the row wraps, whether the title takes a weight, and which branch draws the trailing content.
 * Clicks on the chevron row, chip and links are forwarded to the matching callbacks in the
 * interaction model.
 */
package com.calnono.flame.components.view.v2.resource

import androidx.compose.foundation.clickable as accessibleClickable
import accessibility.hiddenForAccessibility as notImportantForAccessibility
import accessibility.tag
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder
import app.chip.FlameChip
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import app.transaction.header.TransactionSectionHeaderAccessibility
import app.transaction.header.TransactionSectionHeaderAccessibilityBuilder
import app.transaction.header.TransactionSectionHeaderData
import app.transaction.header.TransactionSectionHeaderDataBuilder
import app.transaction.header.TransactionSectionHeaderDecoration
import app.transaction.header.TransactionSectionHeaderDecorationBuilder
import app.transaction.header.TransactionSectionHeaderInteraction
import app.transaction.header.TransactionSectionHeaderInteractionBuilder
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import theme.FlameTheme

/**
 * A transaction section header component that displays a section title and an optional action.
 *
 * The header supports three rendering modes controlled by [TransactionSectionHeaderData.action]:
 * - **[SectionAction.Collapsible]**: Renders an expand/collapse chevron icon. The whole row becomes
 *   clickable when [TransactionSectionHeaderInteraction.chevronOnClick] is set.
 * - **[SectionAction.TextLink]**: Renders a chip with the link text and its icon.
 * - **[SectionAction.LinkList]**: Renders a row of action links.
 *
 * Text styling and accessibility metadata are customizable.
 *
 * @param modifier - Base [Modifier] applied to the root row container.
 * Accessibility hiding is handled automatically via [TransactionSectionHeaderAccessibility.isImportantForAccessibility].
 * @param data - The [TransactionSectionHeaderData] model containing the header [TransactionSectionHeaderData.title]
 * and an optional [TransactionSectionHeaderData.action].
 * @param decoration - Visual styling for the header. See [TransactionSectionHeaderDecoration].
 * @param interaction - Click callbacks for the chevron, the chip and the action links.
 * See [TransactionSectionHeaderInteraction].
 * @param accessibility - Accessibility configuration for screen reader support.
 * See [TransactionSectionHeaderAccessibility].
 * @param testTag - Base identifier for `testTag`/`testId` matching. Defaults to `"transactionSectionHeader"`.
 * @param theme - Theme providing the spacing values.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlameTransactionSectionHeader(
    modifier: Modifier = Modifier,
    data: TransactionSectionHeaderData = TransactionSectionHeaderDataBuilder().build(),
    decoration: TransactionSectionHeaderDecoration = TransactionSectionHeaderDecorationBuilder().build(),
    interaction: TransactionSectionHeaderInteraction = TransactionSectionHeaderInteractionBuilder().build(),
    accessibility: TransactionSectionHeaderAccessibility = TransactionSectionHeaderAccessibilityBuilder().build(),
    testTag: String = "transactionSectionHeader",
    theme: FlameTheme = FlameConfigState.config
) {
    val rowModifier =
        modifier
            .padding(
                top = theme.spacing.medium,
                bottom = theme.spacing.medium,
                start = theme.spacing.medium,
                end = theme.spacing.small
            ).fillMaxWidth()
            .then(
                if (!accessibility.importantForAccessibility) {
                    // Removes the whole row from the accessibility tree; the link and chip
                    // branches also receive the same flag separately.
                    Modifier.notImportantForAccessibility()
                } else {
                    // An empty Modifier adds nothing to the chain, so each conditional step can
                    // stay inside the same fluent expression.
                    Modifier
                }
            ).then(
                if (data.action is SectionAction.Collapsible) {
                    // The whole row becomes clickable only when the action is Collapsible and a
                    // chevron callback exists. Because the clickable comes after the padding in
                    // the chain, its touch area lies inside that padding. Repeated taps go through
                    // ThrottledAction rather than straight to the callback.
                    interaction.chevronOnClick?.let { onChevronClick ->
                        Modifier.accessibleClickable(
                            role = Role.Button,
                            onClick = ThrottledAction(450L, onChevronClick)
                        )
                    } ?: Modifier
                } else {
                    Modifier
                }
            ).tag(
                testTag,
                // Due to the chevron has an accessibility
                if (((interaction.chevronOnClick != null) || (data.action is SectionAction.Collapsible)).not()) {
                    // The row carries the header description only when it has no chevron callback
                    // and the action is not Collapsible. Otherwise the title and chevron image
                    // describe themselves, so the row does not repeat them.
                    accessibility.contentDescription
                } else {
                    null
                }
            )

    // SpaceBetween pushes the title and the action to opposite ends. In the Collapsible case a
    // single line keeps the chevron beside the title; other actions may wrap onto later lines when
    // the width runs short.
    FlowRow(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        maxLines = if (data.action is SectionAction.Collapsible) 1 else Int.MAX_VALUE
    ) {
        // A null title renders as an empty string. The style falls back to the decoration's
        // default, built from the theme and labelFontScaling. The title is always marked as a
        // heading and tagged with the header description.
        Text(
            text = data.title ?: "".toAnnotatedString(),
            modifier =
                Modifier
                    .padding(
                        top = theme.spacing.small,
                        bottom = theme.spacing.small,
                        end = theme.spacing.small
                    ).semantics { heading() }
                    .tag(
                        testTag + "_title",
                        accessibility.contentDescription
                    ).then(
                        if (data.action is SectionAction.Collapsible) {
                            // The weight lets the title take all width the chevron leaves on the
                            // single line, which keeps the chevron at the right edge.
                            Modifier.weight(1f)
                        } else {
                            Modifier
                        }
                    ),
            style = decoration.titleTextStyle ?: decoration.getDefaultTitleTextStyle(
                theme,
                accessibility.labelFontScaling
            )
        )

        // This plain Modifier is used only by the TextLink branch as the start of its chains.
        val base = Modifier

        // Binding data.action to a local value lets each branch smart-cast it to read that
        // subtype's fields.
        when (val action = data.action) {
            // With no action, only the title is drawn.
            null -> {}

            is SectionAction.Collapsible -> {
                // With the default test tag and isOpen true, this gives
                // "transactionSectionHeader_iconChevron_expanded"; when closed, it ends in
                // "_collapsed".
                val iconTag =
                    "${testTag}_iconChevron${if (action.isOpen) {
                        "_expanded"
                    } else {
                        "_collapsed"
                    }}"
                // The icon points up while the section is open and down while it is closed. The
                // image has no click of its own; taps reach the callback through the row modifier.
                Image(
                    painter =
                        FlameImage
                            .Resource(if (action.isOpen) IconKeys.chevronUp else IconKeys.chevronDown)
                            .painter(),
                    contentDescription = accessibility.contentDescriptionChevron,
                    modifier =
                        Modifier
                            .padding(theme.spacing.small)
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .tag(iconTag)
                )
            }

            is SectionAction.LinkList -> {
                // The inner FlowRow lets the links wrap among themselves instead of forcing the
                // outer row to break.
                FlowRow(
                    modifier =
                        Modifier
                            .align(Alignment.CenterVertically)
                ) {
                    // The index selects each link's callback and description, and it also drives
                    // the spacing. For three links, the end padding is medium, medium, then zero.
                    action.links.forEachIndexed { index, link ->
                        FlameActionLink(
                            data = link,
                            modifier =
                                Modifier
                                    .padding(
                                        // No gap after the last link
                                        end = if (index == action.links.lastIndex) 0.dp else theme.spacing.medium
                                    ),
                            theme = theme,
                            interaction =
                                ActionLinkInteractionBuilder().apply {
                                    setOnClick {
                                        // The callback is looked up by index when the click
                                        // happens; if none is returned, the click does nothing.
                                        interaction.getOnClick(index)?.invoke()
                                    }
                                }.build(),
                            testTag = "${testTag}_actionLink_${link.testTag}",
                            accessibility =
                                ActionLinkAccessibilityBuilder().apply {
                                    // Each link gets its own description by position, while the
                                    // importance and font scaling flags are copied from the header
                                    // settings.
                                    setContentDescription(accessibility.getContentDescriptionAction(index))
                                    setImportantForAccessibility(accessibility.importantForAccessibility)
                                    setFontScaling(
                                        accessibility.actionLinksFontScaling
                                    )
                                }.build()
                        )
                    }
                }
            }

            is SectionAction.TextLink -> {
                // The chip sits in its own FlowRow, centred vertically against the title.
                FlowRow(
                    modifier =
                        base
                            .align(Alignment.CenterVertically)
                ) {
                    FlameChip(
                        modifier =
                            base
                                .padding(
                                    top = theme.spacing.small,
                                    bottom = theme.spacing.small
                                ),
                        interaction =
                            ChipInteractionBuilder().apply {
                                // The chip forwards to secondOptionOnClick; when that is null, the
                                // click does nothing.
                                onClick = {
                                    interaction.secondOptionOnClick?.invoke()
                                }
                            }.build(),
                        accessibility =
                            ChipAccessibilityBuilder().apply {
                                // The chip's font scaling follows chipFontScaling, separate from
                                // the title's labelFontScaling.
                                isFontScalingEnabled = accessibility.chipFontScaling
                                accessibilityImportance = accessibility.importantForAccessibility
                                // Without an explicit chip description, screen readers get the
                                // link's plain text, because the AnnotatedString's toString
                                // returns its text without styling.
                                contentDescription =
                                    accessibility.contentDescriptionChip
                                        ?: action.text.toString()
                            }.build(),
                        testTag = testTag + "_chip",
                        text = ChipDataBuilder().apply { text = action.text }.build(),
                        decoration = ChipDecorationBuilder().apply { leftIcon = action.icon }.build()
                    )
                }
            }
        }
    }
}
