/*
 * Renders menu entries as Compose UI. Sidebar rows, caller-supplied extended content or
 * interactive list items are chosen per entry, and shortcut sections become a horizontal,
 * scrollable group of rounded buttons. The composables keep no state: every click or toggle
 * becomes a MenuAction handed to the single onAction callback from the caller. Interactive items
 * split on the action's kind. A toggle action gets a switch whose new position is written into a
 * copy of the action, while other actions get a clickable container. Shortcut positions are
 * reported only for shortcuts that ask for it.
 */
package compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import app.menu.MenuAction
import app.menu.MenuEntry
import menu.MenuItemAction
import app.menu.ShortCutNavigationItem as ShortcutNavigationItem
import app.sidebar.item.ItemConfig
import sidebar.SideBarItem
import app.ui.shortcutgroup.ShortcutsRoundedGroup
import toggleswitch.ToggleAccessibilityBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.shortcut.ShortcutRoundedButtonData
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.flame.components.view.v2.list.interactivelistitem.FlameInteractiveListItem
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractiveListItemDataBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemAccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ListItemDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.InteractionBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.AccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleDecorationBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleInteractionBuilder
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager

@Composable
fun PrivateInteractiveItem(
	modifier: Modifier,
	item: MenuEntry.ActionableEntry.InteractiveItem,
	onAction: (MenuAction) -> Unit
) {
	// The type check smart-casts item.action, so the toggle branch can read toggleState directly;
	// every other action kind falls to the plain clickable item below.
	if (item.action is MenuItemAction.WithToggleMenuAction) {
		val listItemData = InteractiveListItemDataBuilder().apply {
			label = item.label
			description = item.description
			// Only ToggleStateActive shows the switch as ON; any other state shows OFF.
			toggleData = if (item.action.toggleState == ToggleState.ToggleStateActive) ToggleSwitchData.ON else ToggleSwitchData.OFF
			showDivider = false
		}.build()
		val listItemDecorationData = ToggleDecorationBuilder().apply {
		}.build()
		val listItemAccessibility = AccessibilityBuilder().apply {
			toggleAccessibility = ToggleAccessibilityBuilder().apply {
				contentDescription = item.description.toString()
				stateOffDescription = ""
				stateOnDescription = ""
				toggleDescription = ""
			}.build()
		}.build()

		val toggleItemInteraction = ToggleInteractionBuilder().apply {
			// The callback receives the switch's new data. ON becomes ToggleStateActive and
			// anything else ToggleStateInactive, while copy keeps every other field of the inner
			// action as it was.
			onToggleClick = {
				// Re-emits the item's toggle action carrying the new switch state
				onAction(
					((item.action) as MenuItemAction.WithToggleMenuAction).action.copy(
						toggleState = if (it == ToggleSwitchData.ON) ToggleState.ToggleStateActive else ToggleState.ToggleStateInactive
					)
				)
			}
		}.build()

		// run brings config into scope. Top padding takes config.padding.bottom, both sides take
		// config.padding.start, and no bottom padding is added.
		FlameConfigState.run {

			FlameInteractiveListItem(
				data = listItemData,
				decoration = listItemDecorationData,
				interaction = toggleItemInteraction,
				accessibility = listItemAccessibility,
				modifier = modifier.padding(
					start = config.padding.start,
					top = config.padding.bottom,
					end = config.padding.start
				),
				testTag = item.testTag
			)
		}
	} else {
		val listItemData = InteractiveListItemDataBuilder().apply {
			// actionText is set only for WithActionMenuAction and the chevron only for
			// SimpleMenuAction. Other action kinds keep the builder defaults for both.
			if (item.action is MenuItemAction.WithActionMenuAction) {
				actionText = item.action.actionText
			}
			label = item.label
			description = item.description
			showDivider = false
		}.build()
		val listItemDecorationData = ListItemDecorationBuilder().apply {
			if (item.action is MenuItemAction.SimpleMenuAction) {
				showChevron = item.action.showChevron
			}
		}.build()
		val listItemAccessibility = ListItemAccessibilityBuilder().apply {

		}.build()
		val itemInteraction = InteractionBuilder().apply {
			// Unlike the toggle branch, a click forwards the inner action unchanged.
			onContainerClick = { onAction(item.action.action) }
		}.build()

		FlameConfigState.run {

			FlameInteractiveListItem(
				data = listItemData,
				decoration = listItemDecorationData,
				interaction = itemInteraction,
				accessibility = listItemAccessibility,
				modifier = modifier.padding(
					start = config.padding.start,
					top = config.padding.bottom,
					end = config.padding.start
				),
				testTag = item.testTag
			)
		}
	}
}


@Composable
fun TellaNexSectionItem(
	modifier: Modifier = Modifier,
	entry: MenuEntry.ActionableEntry,
	onAction: (MenuAction) -> Unit,
	extendedContent: (@Composable (MenuEntry.ActionableEntry.ActionableEntryExtended, (MenuAction) -> Unit) -> Unit)?
) {
	// Extended entries are drawn only by the caller's extendedContent, which also receives
	// onAction. When it is null, these entries produce no UI at all.
	when (entry) {
		is MenuEntry.ActionableEntry.SideBarNavigationItem -> PrivateSideBarNavigationItem(
			item = entry,
			modifier = modifier,
			onAction = onAction
		)

		is MenuEntry.ActionableEntry.ActionableEntryExtended ->
			if (extendedContent == null) {
				// Extended entries render nothing without extended content
			} else {
				extendedContent(entry, onAction)
			}

		is MenuEntry.ActionableEntry.InteractiveItem -> PrivateInteractiveItem(
			modifier = modifier,
			item = entry,
			onAction = onAction
		)
	}
}

@Composable
fun TellaNexSectionList(
	modifier: Modifier = Modifier,
	section: MenuEntry.ShortcutEntry,
	onShortcutPlacement: ((ShortcutNavigationItem, LayoutCoordinates) -> Unit)? = null,
	onAction: (MenuAction) -> Unit
) {
	// ShortcutSection is the only case handled here.
	when (section) {
		is MenuEntry.ShortcutEntry.ShortcutSection -> {
			ShortcutsRoundedGroup(
				modifier = modifier,
				listItems = section.listItems.map {
					// Each placement lambda captures its own shortcut item, so the caller learns
					// which shortcut sits at the reported coordinates. With no onShortcutPlacement
					// the safe call makes the report a no-op.
					it.toShortcutButtonData(
						onPlacement = { coordinates -> onShortcutPlacement?.invoke(it, coordinates) },
						onAction = onAction
					)
				},
				type = ShortcutsRoundedGroupType.HORIZONTAL,
				scrollable = true,
			)
		}
	}
}

@Composable
private fun PrivateSideBarNavigationItem(
	item: MenuEntry.ActionableEntry.SideBarNavigationItem,
	modifier: Modifier,
	onAction: (MenuAction) -> Unit
) {
	// selected comes from the entry itself while the other fields come from its itemConfig.
	// enabled is fixed to true, and a click forwards item.action.
	SideBarItem(
		ItemConfig(
			modifier = modifier,
			selected = item.selected,
			hasDivider = item.itemConfig.hasDivider,
			text = item.itemConfig.text,
			icon = item.itemConfig.icon,
			showChevron = item.itemConfig.showChevron,
			description = item.itemConfig.description,
			onClickListener = { onAction(item.action) },
			testTag = item.itemConfig.testTag,
			enabled = true,
			fontScaling = item.itemConfig.fontScaling
		)
	)
}

/**
 * Maps one shortcut to button data. The placement callback is kept only when observePosition is
 * set; otherwise it is null, so the button reports no position.
 */
@Composable
private fun ShortcutNavigationItem.toShortcutButtonData(
	onPlacement: ((LayoutCoordinates) -> Unit)?,
	onAction: (MenuAction) -> Unit
): ShortcutRoundedButtonData {
	// A painter is built only when urlImage is present, with the URL read as relative. A null
	// urlImage leaves image null and hasImage false.
	val image = urlImage?.let {
		ImageLoader.painterFromUrl(it, ImageManager.ResType.URL_RELATIVE)
	}
	// infoIcon is used only when no image was built, so a button never carries both an image and
	// an icon. infoText's text is reused as the test tag of the info text.
	return ShortcutRoundedButtonData(
		imageUrl = image,
		infoText = infoText,
		hasImage = urlImage != null,
		infoIcon = if (image != null) {
			null
		} else {
			infoIcon
		},
		buttonType = type,
		testTag = testTag,
		shouldShowInfo = true,
		infoTextTestTag = infoText.text,
		onPlacement = if (observePosition) onPlacement else null,
		onClick = { onAction(action) }
	)
}
