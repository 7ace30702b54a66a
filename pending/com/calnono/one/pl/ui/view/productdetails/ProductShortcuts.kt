/*
 * Builds a group of rounded shortcut buttons and the items that fill it.
 * getDefaultProductShortcutItem resolves one string resource and reuses it as the label, the tag
 * text and the content description. It also runs the click handler when the button's transition
 * finishes. The caller collects these items into a list and passes it to ProductShortcutsGroup,
 * which picks its layout from the font-scaling setting. Both functions are composable, so items
 * must be created during composition.
 */
package com.calnono.one.pl.ui.view.productdetails

import accessibility.plainToAnnotatedString
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.isFontScalingEnabledComposable
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder
import shortcutgroup.ItemBuilder
import shortcutgroup.ShortcutItem
import app.ui.wrapper.FlameImage

@Composable
fun ProductShortcutsGroup(items: List<ShortcutItem>, modifier: Modifier = Modifier) {
    FlameShortcutsRoundedGroup(
        group = GroupBuilder().apply {
            withItems(items)
        }.build(),
        decoration = DecorationBuilder().apply {
            // When font scaling is enabled the group is laid out vertically, otherwise
            // horizontally.
            withType(
                if (isFontScalingEnabledComposable()) FlameShortcutsRoundedGroupType.VERTICAL
                else FlameShortcutsRoundedGroupType.HORIZONTAL
            )
        }.build(),
        accessibility = AccessibilityBuilder().apply {
            // The group is always exposed to accessibility and allowed to scale its fonts,
            // whatever layout is chosen.
            withImportantForAccessibility(true)
            withFontScaling(true)
        }.build(),
        modifier = modifier
    )
}

@Composable
fun getDefaultProductShortcutItem(
    @StringRes textRes: Int,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
): ShortcutItem {
    // The resolved text is converted to a plain String once and shared by every field below.
    val text = StringLoader.getString(textRes).toString()
    return ItemBuilder().apply {
        withDecoration(
            RoundedButtonDecorationBuilder().apply {
                withIconColor(null)
                withType(FlameShortcutButtonType.VERTICAL)
            }.build()
        )
        withInteraction(
            ButtonTransitionSpecBuilder().apply {
                // onClick fires when the button transition finishes, not at the moment of the
                // press.
                withOnFinish(onClick)
            }.build()
        )
        withAccessibility(
            ShortcutConfigBuilder().apply {
                // Every item built here is enabled; there is no parameter to disable one.
                withEnabled(true)
            }.build()
        )
        withData(
            FlameShortcutRoundedButtonDataBuilder().apply {
                withText(text)
                withTagData(
                    InfoTagDataBuilder().apply {
                        withText(text.plainToAnnotatedString())
                    }.build()
                )
                // The drawable id is wrapped as a resource image for the button.
                withIcon(FlameImage.Resource(iconResId))
                withContentDescription(text)
            }.build()
        )
    }.build()
}
