/*
 * Renders a group of rounded shortcut buttons inside a centered Box, laid out either as a vertical
 * Column or as a horizontal Row. The public composable picks the layout from the accessibility
 * options and the decoration type. It then passes the item list to a private extension, which
 * emits one rounded button per item using a shared modifier and theme. When font scaling is both
 * opted into and enabled on the device, the vertical layout is forced.
 */
package shortcutgroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import accessibility.hiddenForTalkBack
import accessibility.tag
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import roundedgroup.ShortcutInteractionState as CategoryTransactionsData

@Composable
fun FlameShortcutsRoundedGroupCompose(
    group: ShortcutGroup,
    modifier: Modifier = Modifier,
    decoration: Decoration = DecorationBuilder().build(),
    transactionsData: CategoryTransactionsData = CategoryTransactionsData(),
    accessibility: Accessibility = AccessibilityBuilder().build(),
    tagName: String = "FlameShortcutsRoundedGroup",
    theme: FlameTheme = FlameConfigState.config
) {
    // System font scaling only counts when the accessibility options opt in; otherwise the group
    // keeps its decoration type.
    val isDynamicFontScaleActivated =
        if (accessibility.isFontScaling) {
            AccessibilityUtils.isFontScalingEnabled()
        } else {
            false
        }

    // Scaled fonts force the vertical layout regardless of the decoration type
    val type =
        if (isDynamicFontScaleActivated) {
            FlameShortcutsRoundedGroupType.VERTICAL
        } else {
            decoration.type
        }

    // The tag and content description describe the whole group; a group not marked important for
    // accessibility also gets the hiddenForTalkBack modifier.
    Box(
        modifier =
            modifier
                .tag(tag = tagName, contentDescription = group.contentDescription)
                .then(
                    if (!accessibility.isImportantForAccessibility) {
                        Modifier.hiddenForTalkBack()
                    } else {
                        Modifier
                    },
                ),
        contentAlignment = Alignment.Center,
    ) {
        if (type == FlameShortcutsRoundedGroupType.VERTICAL) {
            Column(
                modifier =
                    Modifier
                        .wrapContentSize()
                        .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This checks the opt-in flag, not the device setting, so a decoration that is
                // already vertical still has every button rebuilt with a horizontal button type
                // whenever isFontScaling is set.
                val shortcutItems =
                    if (accessibility.isFontScaling) {
                        group.items.map {
                            ItemBuilder(it).apply {
                                setDecoration(
                                    RoundedButtonDecorationBuilder(it.decoration)
                                        .apply { setType(FlameShortcutButtonType.HORIZONTAL) }
                                        .build(),
                                )
                            }.build()
                        }
                    } else {
                        group.items
                    }

                shortcutItems.Shortcuts(theme = theme)
            }
        } else {
            // With three or more items SpaceBetween spreads them across the row; with one or two
            // they pack at the start.
            Row(
                modifier = Modifier.fillMaxHeight(),
                horizontalArrangement =
                    if (group.items.size > 2) {
                        Arrangement.SpaceBetween
                    } else {
                        Arrangement.Start
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // take(size) keeps every item. The weight's fill flag is true only from four items
                // up: four items each fill exactly a quarter of the width, while three items may
                // stay narrower than their third.
                group.items
                    .take(group.items.size)
                    .Shortcuts(
                        modifier =
                            Modifier
                                .fillMaxHeight()
                                .weight(1f, group.items.size >= 4),
                        theme = theme,
                    )
            }
        }
    }
}

@Composable
private fun List<ShortcutItem>.Shortcuts(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config
) {
   // One modifier instance is shared by every button, so in the Row each gets the same weight;
   // buttons appear in list order.
   this.forEach {
       val data = it.data
       val decoration = it.decoration
       val interaction = it.interaction
       val accessibility = it.accessibility

       FlameShortcutRoundedButtonCompose(data, modifier, theme, decoration, interaction, accessibility)
   }
}
