/*
 * Builds three shortcut items, each pairing a resource text and icon key with one click callback,
 * and hands them to ProductShortcutsGroup with fixed vertical padding.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import resources.ResourceIds
import com.calnono.one.pl.ui.view.productdetails.ProductShortcutsGroup
import com.calnono.one.pl.ui.view.productdetails.getDefaultProductShortcutItem

@Composable
fun NoCodePaymentShortcuts(
    onFirstShortcutClick: () -> Unit,
    onSecondShortcutClick: () -> Unit,
    onThirdShortcutClick: () -> Unit
) {
    // Items are listed in first, second, third order, so each callback is tied to the text and
    // icon at the same position.
    val shortcutItems = listOf(
        getDefaultProductShortcutItem(
            text = ResourceIds.firstShortcutText,
            iconKey = IconKeys.firstShortcutIcon,
            onClick = onFirstShortcutClick
        ),
        getDefaultProductShortcutItem(
            text = ResourceIds.secondShortcutText,
            iconKey = IconKeys.secondShortcutIcon,
            onClick = onSecondShortcutClick
        ),
        getDefaultProductShortcutItem(
            text = ResourceIds.thirdShortcutText,
            iconKey = IconKeys.thirdShortcutIcon,
            onClick = onThirdShortcutClick
        )
    )
    // The padding Modifier passes through paddingShortcutsGroup rather than a modifier parameter,
    // adding 16 dp above and 32 dp below.
    ProductShortcutsGroup(shortcutItems = shortcutItems, paddingShortcutsGroup = Modifier.padding(top = 16.dp, bottom = 32.dp))
}
