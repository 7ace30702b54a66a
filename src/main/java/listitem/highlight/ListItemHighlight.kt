/*
 * Renders a highlight list entry as a vertical column of optional texts (label, description,
 * additional info), then an optional action link and an optional divider. Each text and the link
 * appear only when their content value is non-null, while the divider follows
 * decoration.showLineDivider alone. The labelHighlight flag picks a set of text styles and a
 * spacing up front, and the children share it. For each child, the accessibility object may attach
 * a FocusRequester and override the content description; otherwise the visible text serves as the
 * description. Test tags join testTagPrefix with a fixed suffix per child.
 */
package listitem.highlight

import accessibility.plainToAnnotatedString
import accessibility.tag as testTagWithDescription
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import theme.FlameTheme

/**
 * Composable function to display a list item highlight component.
 *
 * This function renders a UI component with support for labels, descriptions, additional information, and an optional link.
 * It includes accessibility customization and configuration for decoration and interaction.
 *
 * @param modifier Modifier for the UI element (optional).
 * @param item Content for the highlight item (optional).
 * @param decoration Decoration options for the highlight item (optional).
 * @param interaction Interaction options for the highlight item (optional).
 * @param accessibility Accessibility settings (optional).
 * @param testTagPrefix Prefix for test tag (optional).
 * @param theme Flame theme configuration (optional).
 */
@Composable
fun ListItemHighlight(
    modifier: Modifier = Modifier,
    item: ListItemHighlightContent = ListItemHighlightContentBuilder().build(),
    decoration: ItemHighlightDecoration = ItemHighlightDecorationBuilder().build(),
    interaction: ItemHighlightInteraction = ItemHighlightInteractionBuilder().build(),
    accessibility: HighlightAccessibility = HighlightAccessibilityBuilder().build(),
    testTagPrefix: String = "listItemHighLight",
    theme: FlameTheme = FlameConfigState.config,
) {
    // Brings label, description, additionalInfo, linkText and icon from the content into scope
    // unqualified.
    with(item) {
        // Highlighted labels use titleMedium; otherwise the label uses bodyMediumDefault
        // recoloured to textSecondary, so it reads as secondary text.
        val largeTextStyle = if (decoration.labelHighlight) {
            theme.decisionTypography.titleMedium(true)
        } else {
            theme.decisionTypography.bodyMediumDefault(true).copy(color = theme.color.textSecondary)
        }
        // Description style is bodyMediumDefault when highlighted and bodySmall otherwise.
        val smallTextStyle = if (decoration.labelHighlight) {
            theme.decisionTypography.bodyMediumDefault(true)
        } else {
            theme.decisionTypography.bodySmall(true)
        }
        // Top gap above both the additional info and the link is small when highlighted and
        // extraSmall otherwise.
        val additionalInfoSpacing = if (decoration.labelHighlight) {
            theme.spacing.small
        } else {
            theme.spacing.extraSmall
        }
        Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
            // Skipped when label is null; with no label FocusRequester, then(Modifier) adds
            // nothing, yet focusable still lets the text take focus.
            label?.also {
                Text(
                    text = it,
                    style = largeTextStyle,
                    modifier = Modifier
                        .padding(bottom = theme.spacing.small)
                        .then(accessibility.labelFocusRequester?.let { fr -> Modifier.focusRequester(fr) } ?: Modifier)
                        .focusable()
                        .testTagWithDescription("${testTagPrefix}_label",
                            contentDescription = accessibility.labelContentDescription ?: it)
                )
            }
            // Has no padding of its own and relies on the label's bottom padding for separation.
            description?.also {
                Text(
                    text = it,
                    style = smallTextStyle,
                    modifier = Modifier
                        .then(accessibility.descriptionFocusRequester?.let { fr -> Modifier.focusRequester(fr) } ?: Modifier)
                        .focusable()
                        .testTagWithDescription("${testTagPrefix}_description",
                            contentDescription = accessibility.descriptionContentDescription ?: it)
                )
            }
            // Keeps one fixed secondary style whatever labelHighlight is; only its top padding
            // changes with the flag.
            additionalInfo?.also {
                Text(
                    text = it,
                    style = theme.decisionTypography.bodyMediumDefault(true).copy(color = theme.color.textSecondary),
                    modifier = Modifier
                        .padding(top = additionalInfoSpacing)
                        .then(accessibility.additionalInfoFocusRequester?.let { fr -> Modifier.focusRequester(fr) } ?: Modifier)
                        .focusable()
                        .testTagWithDescription("${testTagPrefix}_additionalInfo",
                            contentDescription = accessibility.additionalInfoContentDescription ?: it)
                )
            }
            // The whole link, including item.icon, is built only when linkText is non-null, so an
            // icon alone is never shown.
            linkText?.also {
                val actionLinkData = ActionLinkDataBuilder().apply {
                    setText(it.plainToAnnotatedString())
                    setIcon(item.icon)
                }.build()
                val actionLinkDecoration = ActionLinkDecorationBuilder().apply {
                    // Colours are always the primary set; only the enabled state comes from
                    // decoration.
                    setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                    setEnabled(decoration.actionLinkIsEnabled)
                }.build()
                val interactionIt = ActionLinkInteractionBuilder().apply {
                    // Keyed on interaction, so the same click lambda survives recompositions until
                    // a different interaction object is passed.
                    setOnClick(remember(interaction) {
                        {
                            interaction.invokeAction()
                        }
                    })
                }.build()
                val actionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
                    // Screen readers get the link text itself unless an override is supplied.
                    setContentDescription(accessibility.linkActionTextContentDescription ?: it)
                    setFontScaling(true)
                }.build()
                // Shares the additional info's top gap and takes the link FocusRequester when one
                // is given.
                FlameActionLink(
                    data = actionLinkData,
                    modifier = Modifier
                        .padding(top = additionalInfoSpacing)
                        .then(accessibility.linkActionFocusRequester?.let { fr -> Modifier.focusRequester(fr) } ?: Modifier)
                        .focusable(),
                    decoration = actionLinkDecoration,
                    interaction = interactionIt,
                    accessibility = actionLinkAccessibility,
                    testTag = "${testTagPrefix}_link"
                )
            }
            // Independent of content, so the divider can appear even when every text is null.
            if (decoration.showLineDivider) {
                Divider(
                    modifier = Modifier
                        .padding(top = theme.spacing.medium)
                        .fillMaxWidth()
                        .width(1.dp)
                        .testTagWithDescription("${testTagPrefix}_divider"),
                    color = theme.decisionColors.divider
                )
            }
        }
    }
}

/**
 * The null-safe call makes a link click do nothing when onLinkClick is unset.
 */
private fun ItemHighlightInteraction.invokeAction() {
    onLinkClick?.invoke()
}
