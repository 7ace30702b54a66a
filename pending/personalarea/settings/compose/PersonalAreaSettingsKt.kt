/*
 * Renders a vertically scrolling settings screen from a list of items and reports every user
 * interaction through one SettingsAction callback. The root composable stacks a title block over a
 * column of rows. Each row is an alert toggle row or a plain clickable row, both assembled with
 * the Flame interactive list item builders. Every composable reads its spacing, colours and
 * typography from FlameConfigState.getConfig(). Nothing here keeps state: a toggle's position
 * comes from the item's toggleData, so it changes only when the caller supplies new items after
 * handling the action.
 */
package personalarea.settings.compose

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.list.interactivelistitem.AccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleInteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.flameInteractiveListItem
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsItem
import com.calnono.one.personalarea.ui.feature.settings.SettingsAction
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import toggleswitch.ToggleAccessibilityBuilder
import ui.resources2.DrawableIds

/**
 * The order of items sets the order of the rows, and onAction receives each action raised by any
 * row unchanged.
 */
@Composable
fun PersonalAreaSettingsComposeView(items: List<PersonalAreaSettingsItem>, onAction: (SettingsAction) -> Unit) {
    val config = FlameConfigState.getConfig()
    // Inside verticalScroll the available height is unbounded, so height(IntrinsicSize.Max) gives
    // the content a finite height that the inner fillMaxSize column can fill.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .height(IntrinsicSize.Max)
    ) {
        // Modifier order matters here: the first background paints the whole area, the padding
        // then insets everything after it, and the second background draws the surface sheet below
        // that top padding with only its top corners rounded.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(config.colors.screenBackground)
                .padding(top = config.spacing.screenTopPadding)
                .background(
                    shape = RoundedCornerShape(
                        topStart = config.corners.containerRadius,
                        topEnd = config.corners.containerRadius
                    ), color = config.colors.surfaceBackground
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PersonalAreaSettingsTitle()
            // Rows go below the title inside the same rounded surface column.
            ControlListItems(items) { onAction.invoke(it) }
        }
    }
}

/**
 * The title block has two texts spaced by the content padding; only the second is marked as a
 * heading.
 */
@Composable
private fun PersonalAreaSettingsTitle() {
    val config = FlameConfigState.getConfig()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(config.spacing.contentPadding()),
        verticalArrangement = Arrangement.spacedBy(config.spacing.contentPadding()),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(ResourceIds.settingsTitle),
            color = config.colors.textPrimary,
            style = config.typography.primaryTitleStyle(true)
        )
        Text(
            text = stringResource(ResourceIds.settingsHeader),
            color = config.colors.textPrimary,
            style = config.typography.secondaryTitleStyle(true),
            modifier = Modifier.semantics(mergeDescendants = false) {
                // Marks this text as a heading so screen readers can jump to it; mergeDescendants
                // = false keeps it as its own semantics node.
                heading()
            }
        )
    }
}

@Composable
private fun ControlListItems(items: List<PersonalAreaSettingsItem>, onAction: (SettingsAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only AlertSettingsItem gets a toggle row, and every other subtype gets the plain row. An
        // empty list leaves an empty column under the title.
        items.forEach { item ->
            if (item is PersonalAreaSettingsItem.AlertSettingsItem) {
                ToggleControlListItem(item, onAction)
            } else {
                SimpleControlListItem(item, onAction)
            }
        }
    }
}

/**
 * The plain row shows the title resource, an optional description as additional info and a
 * divider, and the whole container is clickable.
 */
@Composable
private fun SimpleControlListItem(item: PersonalAreaSettingsItem, onAction: (SettingsAction) -> Unit) {
    val config = FlameConfigState.getConfig()
    val modifier = Modifier.padding(
        start = config.spacing.contentPadding(),
        top = config.spacing.itemTopPadding,
        end = config.spacing.contentPadding()
    )
    val listItemData = InteractiveListItemDataBuilder().apply {
        setDescription(StringLoader.getString(item.titleRes).toAnnotatedString())
        // A null description passes null, so the row has no additional info line.
        setAdditionalInfo(item.description?.plainToAnnotatedString())
        setShowDivider(true)
    }.build()
    val decoration = ListItemDecorationBuilder().build()
    val listItemAccessibility = ListItemAccessibilityBuilder().apply {
        setChevronContentDescription("")
    }.build()
    val interaction = InteractionBuilder().apply {
        // A tap sends item.action only when it is non-null; with no action the tap does nothing.
        setOnContainerClick { item.action?.let { onAction(it) } }
    }.build()

    flameInteractiveListItem(
        listItemData = listItemData,
        listItemAccessibility = listItemAccessibility,
        decoration = decoration,
        interactionData = interaction,
        modifier = modifier,
        testTag = item.testTag
    )
}

/**
 * The toggle row combines a switch, an optional action link with a right-hand icon and spoken
 * descriptions, and it has separate callbacks for the switch and the link.
 */
@Composable
private fun ToggleControlListItem(item: PersonalAreaSettingsItem, onAction: (SettingsAction) -> Unit) {
    val config = FlameConfigState.getConfig()
    val modifier = Modifier.padding(
        start = config.spacing.contentPadding(),
        top = config.spacing.itemTopPadding,
        end = config.spacing.contentPadding()
    )
    // A missing toggleData counts as unchecked, so such an item renders with the switch OFF.
    val isChecked = item.toggleData?.isToggled == true
    val listItemData = InteractiveListItemDataBuilder().apply {
        setDescription(StringLoader.getString(item.titleRes).toAnnotatedString())
        // Link text appears only when both linkData and its text resource are present, while the
        // icon below is set in every case.
        setActionText(item.linkData?.text?.let { StringLoader.getString(it) }?.toAnnotatedString())
        setActionIcon(ActionLinkIconBuilder().apply {
            setIcon(FlameImage.DrawableResource(DrawableIds.actionLinkIcon))
            setPosition(IconPosition.RIGHT)
        }.build())
        setToggleData(if (isChecked) ToggleSwitchData.ON else ToggleSwitchData.OFF)
        setShowDivider(true)
    }.build()
    val decoration = ToggleDecorationBuilder().build()
    val accessibility = AccessibilityBuilder().apply {
        // Every toggle row uses the same link description, taken from one fixed resource.
        setActionTextContentDescription(StringLoader.getString(ResourceIds.linkContentDescription).toString())
        setToggleAccessibility(
            ToggleAccessibilityBuilder().apply {
                // Uses the item-specific spoken label built by getToggleContentDescription.
                setContentDescription(getToggleContentDescription(item).toString())
                setStateOnDescription("")
                setStateOffDescription("")
                setToggleDescription("")
            }.build()
        )
    }.build()
    val interaction = ToggleInteractionBuilder().apply {
        // The labelled return leaves the lambda without calling onAction when toggleData or its
        // toggleAction is null. The switch does not flip on its own; its state follows the next
        // items list.
        setOnToggleClick { onAction(item.toggleData?.toggleAction ?: return@setOnToggleClick) }
        // Same guard for the link: it does nothing unless linkData carries an action.
        setOnLinkClick { onAction(item.linkData?.action ?: return@setOnLinkClick) }
    }.build()

    flameInteractiveListItem(
        listItemData = listItemData,
        listItemAccessibility = accessibility,
        decoration = decoration,
        interactionData = interaction,
        modifier = modifier,
        testTag = item.testTag
    )
}

/**
 * If toggleContentDescription is set, that resource is loaded with one replacement, the localised
 * on or off state string picked from isToggled. For example, with isToggled true the toggleStateOn
 * text is substituted. Without a description resource, the title string alone is returned.
 */
@Composable
private fun getToggleContentDescription(item: PersonalAreaSettingsItem): AnnotatedString {
    return item.toggleData?.toggleContentDescription?.let { descriptionRes ->
        StringLoader.getString(
            descriptionRes,
            arrayOf(StringReplacement.value().setValue(
                StringLoader.getString(if (item.toggleData?.isToggled == true) ResourceIds.toggleStateOn else ResourceIds.toggleStateOff)
            ))
        )
    } ?: StringLoader.getString(item.titleRes)
}
