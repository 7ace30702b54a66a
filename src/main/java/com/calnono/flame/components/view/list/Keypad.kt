/*
 * Draws a bordered, rounded card with one tappable row per KeypadListItem and a divider between
 * rows. Each row shows an optional tinted left icon, a title with an optional subtitle, and a
 * right chevron icon. Both icons are sized from the item or from the padding parameters. A tap
 * reports the row's index to onClick, but only after passing a throttle kept in
 * ClickThrottleState, which every click reads and then overwrites. Test tags for the card, rows,
 * icons and texts are all built from title plus the item's tag or index.
 */
package com.calnono.flame.components.view.list

import accessibility.color
import accessibility.tag
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.text.FlameComposeTextStyle
import app.ui.wrapper.FlameImage
import app.ids3.IconKeys
import theme.FlameTheme
import com.calnono.flame.components.utils.ClickThrottleState

/**
 * The enabled flag only picks the fallback text styles below, so rows stay clickable whatever its
 * value. With a null onClick, taps still reach the throttle and update its time.
 */
@Composable
fun Keypad(modifier: Modifier = Modifier,
           items: List<KeypadListItem> = listOf(),
           enabled: Boolean = false,
           colors: FlameTheme = ViewDefaults.theme,
           titleStyle: TextStyle? = null,
           subtitleStyle: TextStyle? = null,
           title: String? = "keypad",
           subtitle: String? = null,
           onClick: ((Int) -> Unit)? = null,
           horizontalPadding: Dp = ViewDefaults.defaultWidth,
           verticalPadding: Dp = ViewDefaults.defaultHeight,) {

    // Scoping to colors.spacing lets the padding calls below name horizontal, vertical and end
    // directly.
    with(colors.spacing) {
        Column(
            modifier = modifier
                .tag(title, subtitle)
                .background(
                    colors.color.background,
                    shape = RoundedCornerShape(colors.borderRadius.sizeBorderRadius03),
                )
                .border(
                    BorderStroke(colors.borderRadius.sizeBorderWidth01, colors.color.borderDefault),
                    shape = RoundedCornerShape(colors.borderRadius.sizeBorderRadius03)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A row's tag uses the item's tag when set and its position otherwise. With title
            // "keypad", an untagged third item gets "keypad_2", and a null title yields "null_2".
            items.forEachIndexed { index, keyPadOption ->
                Column(
                    modifier = Modifier
                        .tag("${title}_${keyPadOption.tag ?: index}")
                        .fillMaxWidth()
                        .clickable(onClickLabel = keyPadOption.clickActionDescription,
                            role = Role.Button,
                            onClick = {
                                // Clicks that follow the previous one too closely are ignored
                                if (SystemClock.elapsedRealtime() - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: 450)) {
                                    // Times are elapsedRealtime milliseconds. If lastTime is 1000,
                                    // a tap at 1300 is 300 ms later, which is not above the 450
                                    // default, so it is dropped. lastTime is still set to 1300
                                    // afterwards, so steady rapid tapping stays ignored until a
                                    // gap exceeds the interval, across every row that shares this
                                    // state.
                                    onClick?.invoke(index)
                                }
                                ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                            }),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The left icon is optional. When iconColor is null no tint is applied and
                        // the painter draws in its own colours.
                        keyPadOption.icon?.let { icon ->
                            Image(
                                painter = icon.painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .tag("${title}_${keyPadOption.tag ?: index}_iconLeft")
                                    .padding(
                                        start = horizontal,
                                        top = horizontal,
                                        bottom = horizontal
                                    )
                                    .then(Modifier.width(keyPadOption.iconWidth ?: horizontalPadding))
                                    .then(Modifier.height(keyPadOption.iconHeight ?: verticalPadding)),
                                colorFilter = keyPadOption.iconColor?.let { ColorFilter.tint(it) },
                            )
                        }
                        // Weight 1f makes the text column take all leftover width, which pushes
                        // the chevron to the row's end.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    start = horizontal,
                                    top = vertical,
                                    bottom = vertical,
                                    end = end
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A supplied titleStyle is used as given. The textPrimary colour is
                            // applied only to the bodyMediumBold fallback.
                            Text(
                                text = keyPadOption.title,
                                modifier = Modifier
                                    .tag("${title}_${keyPadOption.tag ?: index}_title"),
                                style = titleStyle ?: FlameComposeTextStyle.bodyMediumBold(enabled)
                                    .color(colors.color.textPrimary),
                            )
                            // The subtitle Text is left out entirely when null, and it follows the
                            // same style fallback rule as the title.
                            if (keyPadOption.subtitle != null) {
                                Text(
                                    text = keyPadOption.subtitle!!,
                                    modifier = Modifier
                                        .tag("${title}_${keyPadOption.tag ?: index}_subtitle"),
                                    style = subtitleStyle ?: FlameComposeTextStyle.captionRegular(enabled)
                                        .color(colors.color.textPrimary),
                                )
                            }
                        }
                        // The chevron is drawn on every row and takes the item's icon size, like
                        // the left icon. It falls back to horizontalPadding for width and
                        // verticalPadding for height.
                        Image(
                            painter = FlameImage.Resource(IconKeys.iconRight).painter,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    top = horizontal,
                                    bottom = horizontal,
                                    end = horizontal
                                )
                                .tag("${title}_${keyPadOption.tag ?: index}_iconRight")
                                .then(Modifier.width(keyPadOption.iconWidth ?: horizontalPadding))
                                .then(Modifier.height(keyPadOption.iconHeight ?: verticalPadding)),
                        )
                    }
                }
                // Dividers go only between rows: three items give two dividers, one item gives
                // none, and an empty list leaves just the empty bordered card.
                if (items.lastIndex != index) {
                    Divider(
                        color = colors.color.borderDefault,
                        thickness = 1.dp,
                    )
                }
            }
        }
    }

}
