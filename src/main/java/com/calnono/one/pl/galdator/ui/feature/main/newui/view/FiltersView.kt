/*
 * Draws a horizontal strip of push-notification filter chips and reports taps back to the caller.
 * FiltersView walks the filter/selected pairs. FilterItem resolves each filter's label and icon
 * through the private extension mappers, then hands off to SelectedItem or UnselectedItem for the
 * styling. No selection state is held here: the Boolean in each pair is the only source of the
 * selected look, so a tap changes nothing on screen unless the caller passes a new list.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.one.pl.galdator.domain.model.PushNotificationFilters
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources7.DrawableRes
import app.resources5.LocalizedStrings
import strings.ResourceIds
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

@Composable
fun FiltersView(
    list: List<Pair<PushNotificationFilters, Boolean>>,
    localizedStrings: LocalizedStrings,
    onFilterClick: (PushNotificationFilters) -> Unit,
) {
    // An empty list emits nothing at all, not even the padded row, so no vertical space is taken.
    if (list.isNotEmpty()) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Chips are laid out left to right in list order, with 8dp gaps between them.
            list.map { pair ->
                val filterItemModifier =
                    Modifier.clickable {
                        // Only the filter is reported, not its current selected flag, so the
                        // caller decides what a tap means.
                        onFilterClick(pair.first)
                    }
                FilterItem(
                    modifier = filterItemModifier,
                    pair = pair,
                    localizedStrings = localizedStrings,
                )
            }
        }
    }
}

@Composable
private fun FilterItem(
    modifier: Modifier,
    pair: Pair<PushNotificationFilters, Boolean>,
    localizedStrings: LocalizedStrings,
) {
    // The visible label comes from the passed-in LocalizedStrings, while the selected/unselected
    // accessibility prefix is loaded through StringLoader inside the item composables.
    val text = localizedStrings.getString(pair.first.stringRes()).toString()
    val icon = pair.first.drawableRes()
    // The second value is the selected flag: true picks the bordered, tinted chip with a trailing
    // arrow, and false picks the shadowed chip without one.
    if (pair.second) {
        SelectedItem(modifier = modifier, text = text, iconRes = icon)
    } else {
        UnselectedItem(modifier = modifier, text = text, icon)
    }
}

@Composable
private fun SelectedItem(
    modifier: Modifier,
    text: String,
    iconRes: Int,
) {

    // This prefix is announced before the label, so a transaction chip is described as this
    // string, a space, then the transaction label.
    val canalText = StringLoader.getString(ResourceIds.selectedFilterDescription)

    val borderRadius = 32.dp
    // Order matters here: the background and border share the same 32dp rounded shape and come
    // before the padding, so the 8dp inset lies between the border and the icon and text.
    Row(
        modifier =
        modifier
            .semantics(mergeDescendants = false) {
                contentDescription = "$canalText $text"
            }
            .background(
                color = AppColorPalette.color10.copy(alpha = 0.08f),
                shape = RoundedCornerShape(borderRadius),
            )
            .border(
                width = 1.dp,
                color = AppColorPalette.color10,
                shape = RoundedCornerShape(borderRadius),
            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.height(20.dp).width(20.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            // The row's own description already announces this text
            modifier = Modifier.clearAndSetSemantics { contentDescription = "" },
            color = AppColorPalette.color10,
            style = OneTextStyle.textStyle(true),
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Only selected chips get this trailing arrow, which makes them 24dp wider than their
        // unselected form (a 4dp spacer plus a 20dp icon).
        Image(
            painter = painterResource(id = DrawableRes.arrowIcon),
            contentDescription = "",
            modifier = Modifier.height(20.dp).width(20.dp)
        )
    }
}

@Composable
private fun UnselectedItem(
    modifier: Modifier,
    text: String,
    iconRes: Int,
) {

    val canalText = StringLoader.getString(ResourceIds.unselectedFilterDescription)

    val borderRadius = 32.dp
    // Setting clip = true on the shadow clips everything after it to the rounded shape. The
    // background below has no shape of its own, so without the clip it would fill square corners.
    Row(
        modifier =
        modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(borderRadius),
                clip = true
            )
            .semantics(mergeDescendants = false) {
                contentDescription = "$canalText $text"
            }
            .background(
                color = AppColorPalette.color06,
            )
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.height(20.dp).width(20.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            // The row's own description already announces this text
            modifier = Modifier.clearAndSetSemantics { contentDescription = "" },
            color = AppColorPalette.color10,
            style = OneTextStyle.textStyle(true),
        )
    }
}

/**
 * The when has no else branch, so each new PushNotificationFilters value must be given an icon
 * here before this compiles.
 */
private fun PushNotificationFilters.drawableRes(): Int =
    when (this) {
        PushNotificationFilters.TRANSACTION -> DrawableRes.splashImage
        PushNotificationFilters.INFORMATION -> DrawableRes.cardShadow
    }

/**
 * As with the icons, every filter value needs a label here, or the exhaustive when will not
 * compile.
 */
private fun PushNotificationFilters.stringRes(): Int =
    when (this) {
        PushNotificationFilters.TRANSACTION -> ResourceIds.transactionFilterLabel
        PushNotificationFilters.INFORMATION -> ResourceIds.informationFilterLabel
    }
