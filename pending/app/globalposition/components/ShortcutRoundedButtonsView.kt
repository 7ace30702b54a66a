/*
 * Builds a horizontal group of rounded shortcut buttons and hands it to
 * FlameShortcutsRoundedGroup. The group has three buttons, or four when showOptionalButton is
 * true. Each item goes through the same builder chain: a vertical button decoration, a tap
 * handler, label, icon and tag data, then an accessibility config. Every tap handler reads and
 * writes the single shared TimestampHolder.timestamp, so the 450 ms window covers the whole group
 * rather than each button separately. The modifier, decoration, accessibility and item list are
 * rebuilt, without remember, every time this composable runs.
 */
package app.globalposition.components

import accessibility.plainToAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.images.ImageResources
import app.ids3.IconKeys
import app.resources5.ResourceIds
import app.ui.wrapper.FlameImage
import app.util.android.TimestampHolder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder
import shortcutgroup.ItemBuilder

/**
 * Each of action1 to action4 is wired to one button, in order: first, second, optional and last.
 * action3 can only fire when showOptionalButton is true. The defaults are empty lambdas, but a tap
 * on such a button still passes the time check and moves the shared timestamp.
 */
@Composable
fun ShortcutRoundedButtonsView(
    enabled: Boolean = true,
    action1: () -> Unit = {},
    action2: () -> Unit = {},
    action3: () -> Unit = {},
    action4: () -> Unit = {},
    showOptionalButton: Boolean = true
) {
    // Only the start, top and end edges are padded, so the bottom edge stays at zero.
    val modifier = Modifier
        .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    // HORIZONTAL sets the group's layout. The per-button FlameShortcutButtonType.VERTICAL set on
    // each item is a separate setting.
    val decoration = DecorationBuilder()
        .setType(FlameShortcutsRoundedGroupType.HORIZONTAL)
        .build()

    val accessibility = AccessibilityBuilder()
        .setFontScaling(true)
        .build()

    // listOfNotNull drops the optional item when it is null. With showOptionalButton false, the
    // group gets three items in the order first, second, last. With it true, the optional item
    // sits third, before last.
    val group = GroupBuilder()
        .setItems(
            listOfNotNull(
                ItemBuilder()
                    .setDecoration(
                        RoundedButtonDecorationBuilder()
                            .setIconColor(null)
                            .setType(FlameShortcutButtonType.VERTICAL)
                            .build()
                    )
                    .setInteraction(
                        ButtonTransitionSpecBuilder().setOnFinish {
                            // Ignore taps within 450 ms of the last accepted one
                            val timestamp = SystemClock.elapsedRealtime()
                            // Example: the last accepted tap on any button was at 1000 ms. A tap
                            // at 1300 gives 300, which is not greater than 450, so it is ignored.
                            // A tap at exactly 1450 is also ignored because the test is strict. A
                            // tap at 1451 is accepted.
                            if (timestamp - TimestampHolder.timestamp > 450L) {
                                // The clock is read a second time here instead of reusing
                                // timestamp, so the stored value can be slightly later than the
                                // one just compared. Only accepted taps write it, so ignored taps
                                // never extend the window.
                                TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                                // The timestamp is written before the action runs. The window is
                                // therefore already taken even if action1 throws, and a second tap
                                // arriving while it runs is rejected.
                                action1()
                            }
                        }
                            .build()
                    )
                    .setData(
                        FlameShortcutRoundedButtonDataBuilder()
                            .setText(StringLoader.getString(ResourceIds.first).j())
                            .setTagData(
                                InfoTagDataBuilder().setText(
                                    "".plainToAnnotatedString()
                                )
                                    .setIcon(
                                        FlameImage.Resource(
                                            IconKeys.iconFirst
                                        )
                                    )
                                    .setContentDescription(StringLoader.getString(ResourceIds.first).j())
                                    .build()
                            )
                            .setIcon(
                                FlameImage.Resource(
                                    IconKeys.iconFirst
                                )
                            )
                            .build()
                    )
                    .setAccessibility(
                        ShortcutConfigBuilder().setEnabled(true).build()
                    )
                    .build(),
                ItemBuilder()
                    .setDecoration(
                        RoundedButtonDecorationBuilder()
                            .setIconColor(null)
                            .setType(FlameShortcutButtonType.VERTICAL)
                            .build()
                    )
                    .setInteraction(
                        ButtonTransitionSpecBuilder().setOnFinish {
                            // Ignore taps within 450 ms of the last accepted one
                            val timestamp = SystemClock.elapsedRealtime()
                            // This check shares TimestampHolder.timestamp with the other three
                            // buttons, so a tap here within 450 ms of an accepted tap on any of
                            // them is dropped.
                            if (timestamp - TimestampHolder.timestamp > 450L) {
                                TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                                // action2 runs only after the shared timestamp has been updated,
                                // the same order as the other buttons.
                                action2()
                            }
                        }
                            .build()
                    )
                    .setData(
                        FlameShortcutRoundedButtonDataBuilder()
                            .setText(StringLoader.getString(ResourceIds.second).j())
                            .setTagData(
                                InfoTagDataBuilder().setText(
                                    "".plainToAnnotatedString()
                                )
                                    .setIcon(
                                        FlameImage.Custom(
                                            ImageResources.loadImage(
                                                IconKeys.iconSecond
                                            )
                                        )
                                    )
                                    .setContentDescription(StringLoader.getString(ResourceIds.second).j())
                                    .build()
                            )
                            .setIcon(
                                FlameImage.Custom(
                                    ImageResources.loadImage(
                                        IconKeys.iconSecond
                                    )
                                )
                            )
                            .build()
                    )
                    .setAccessibility(
                        ShortcutConfigBuilder().setEnabled(true).build()
                    )
                    .build(),
                if(showOptionalButton) ItemBuilder()
                    .setDecoration(
                        RoundedButtonDecorationBuilder()
                            .setIconColor(null)
                            .setType(FlameShortcutButtonType.VERTICAL)
                            .build()
                    )
                    .setInteraction(
                        ButtonTransitionSpecBuilder().setOnFinish {
                            // Ignore taps within 450 ms of the last accepted one
                            val timestamp = SystemClock.elapsedRealtime()
                            // When showOptionalButton is false, this whole builder chain is
                            // skipped and null is produced instead. action3 is then never attached
                            // to anything.
                            if (timestamp - TimestampHolder.timestamp > 450L) {
                                TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                                // action3 is reached only when the optional item was built and the
                                // shared 450 ms check passed.
                                action3()
                            }
                        }
                            .build()
                    )
                    .setData(
                        FlameShortcutRoundedButtonDataBuilder()
                            .setText(StringLoader.getString(ResourceIds.optional).j())
                            .setTagData(
                                InfoTagDataBuilder().setText(
                                    "".plainToAnnotatedString()
                                )
                                    .setIcon(
                                        FlameImage.Resource(
                                            IconKeys.iconOptional
                                        )
                                    )
                                    .setContentDescription(StringLoader.getString(ResourceIds.optional).j())
                                    .build()
                            )
                            .setIcon(
                                FlameImage.Resource(
                                    IconKeys.iconOptional
                                )
                            )
                            .build()
                    )
                    .setAccessibility(
                        ShortcutConfigBuilder().setEnabled(true).build()
                    )
                    .build()
                else null,
                ItemBuilder()
                    .setDecoration(
                        RoundedButtonDecorationBuilder()
                            .setIconColor(null)
                            .setType(FlameShortcutButtonType.VERTICAL)
                            .build()
                    )
                    .setInteraction(
                        ButtonTransitionSpecBuilder().setOnFinish {
                            // Ignore taps within 450 ms of the last accepted one
                            val timestamp = SystemClock.elapsedRealtime()
                            // The last item is built unconditionally, so it stays at the end of
                            // the list whether or not the optional button is present.
                            if (timestamp - TimestampHolder.timestamp > 450L) {
                                TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                                // As with the other buttons, action4 is called only after the
                                // shared timestamp has been moved to the current time.
                                action4()
                            }
                        }
                            .build()
                    )
                    .setData(
                        FlameShortcutRoundedButtonDataBuilder()
                            .setText(StringLoader.getString(ResourceIds.last).j())
                            .setTagData(
                                InfoTagDataBuilder().setText(
                                    "".plainToAnnotatedString()
                                )
                                    .setIcon(
                                        FlameImage.Resource(
                                            IconKeys.iconLast
                                        )
                                    )
                                    .setContentDescription(StringLoader.getString(ResourceIds.last).j())
                                    .build()
                            )
                            .setIcon(
                                FlameImage.Resource(
                                    IconKeys.iconLast
                                )
                            )
                            .build()
                    )
                    .setAccessibility(
                        ShortcutConfigBuilder().setEnabled(true).build()
                    )
                    .build()
            )
        ).build()

    // The item list, the outer padding, the HORIZONTAL group decoration and the font-scaling
    // accessibility setting are all passed together in this single call.
    FlameShortcutsRoundedGroup(data = group, modifier = modifier, decoration = decoration, accessibility = accessibility)
}
