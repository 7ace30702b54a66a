/*
 * Draws a full-width, colored row that holds one action link with a trailing image, and sets the
 * link's icon variant, click text and spoken description from the parameters. The click handler is
 * optional, so a tap with no handler does nothing. When requestFocus is true, a launched effect
 * calls the remembered focus requester, which only works because the same requester is attached to
 * the link's modifier.
 */
package com.calnono.one.garvovan.ui.feature.component

import accessibility.toAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ActionLinkContent
import com.calnono.flame.components.view.button.ActionLinkType
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import ui.resources2.DrawableIds
import app.bills.tags.GarvoVanGeneric
import app.theme2.AppColorPalette

@Composable
fun MerchantLink(
    label: CharSequence,
    isAlt: Boolean = false,
    onClick: (() -> Unit)? = null,
    text: String? = null,
    requestFocus: Boolean = false,
    suffix: CharSequence? = null
) {
    // isAlt only switches the icon resource; the label and other texts are the same either way.
    val resource = if (isAlt) DrawableIds.linkIconAlt else DrawableIds.linkIcon
    // A null text falls back to the generic tag message, which becomes the link's custom click
    // text.
    val message = text ?: GarvoVanGeneric().message

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = AppColorPalette.color06)
            .padding(top = 16.dp, bottom = 16.dp)
    ) {
        // The requester is remembered so that the instance attached to the link is the same one
        // the effect below focuses across recompositions.
        val focusRequester = remember { FocusRequester() }
        // The content description joins the label and suffix with no separator, so label "Pay" and
        // suffix " now" read "Pay now", and a null suffix adds nothing.
        ActionLinkContent(
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusable(true),
            type = ActionLinkType.RightImageAltType(FlameImage.Resource(resource), isTopLink = true),
            label = label.toAnnotatedString(),
            contentDescription = "$label${suffix ?: ""}",
            onClick = { onClick?.invoke() },
            customClickLab = message.toString()
        )
        // The effect is keyed on Unit, so it runs once each time this branch enters composition
        // and is cancelled if requestFocus turns false first.
        if (requestFocus) {
            // Moves focus to the link shortly after it is first composed.
            LaunchedEffect(Unit) {
                // The effect waits 100 ms before it asks for focus.
                delay(100)
                focusRequester.requestFocus()
            }
        }
    }
}
