/*
 * Draws the cancellation screen in Compose: an icon at the top, an optional centred message, and
 * one or two full-width buttons pinned to the bottom. BlikCancellationView reads only ocAliasType
 * and ocDeleteButtonActive from the state; loading and ocAliasLabel are not used here. It passes
 * textId to CancellationText and the three click callbacks to CancellationButtons, which decides
 * which callbacks get a button. All titles and the message are resolved from resource ids by
 * StringLoader at composition time.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.ids3.IconKeys
import images.ImageResources
import resources.ResourceIds
import app.theme2.AppColorPalette

/**
 * When textId is null, the message is left out. The callbacks are invoked only from the button
 * taps set up in CancellationButtons.
 */
@Composable
internal fun BlikCancellationView(
    state: BlikCancellationViewState,
    textId: Int?,
    onDeleteClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    // Padding is applied after background, so the colour fills the 16dp padded border as well.
    Column(
        modifier = Modifier
            .background(AppColorPalette.color06)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = ImageResources.painterFor(iconKey = IconKeys.cancellationIcon),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        Spacer(Modifier.height(36.dp))

        CancellationText(textId)

        // Inside the Column, weight(1f) takes all the leftover height, which pushes the buttons to
        // the bottom edge; without it they would sit right under the text.
        Spacer(Modifier.weight(1f))
        CancellationButtons(
            state.ocAliasType,
            state.ocDeleteButtonActive,
            onDeleteClick,
            onSecondaryClick,
            onConfirmClick
        )
    }
}

/**
 * Shows two buttons only when an alias type is known and deletion is active; otherwise it shows a
 * single confirm button. For example, with CookieType and ocDeleteButtonActive true, a primary
 * button titled with cookieAliasButtonText calls onSecondaryClick, and a secondary button calls
 * onDeleteClick. With a null ocAliasType, only onConfirmClick can be reached.
 */
@Composable
internal fun CancellationButtons(
    ocAliasType: OcAliasType?,
    ocDeleteButtonActive: Boolean,
    onDeleteClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    if (ocAliasType != null && ocDeleteButtonActive) {
        // Inside with, buttonTextId resolves to the label id of this alias type.
        with(ocAliasType) {
            FlamePelmeTor(
                data = PelmeTorData(
                    title = StringLoader.getString(buttonTextId).toString()
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(fullWidth = true),
                    type = PelmeTorType.Primary
                ),
                interaction = PelmeTorInteraction(
                    onClick = onSecondaryClick
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        FlamePelmeTor(
            data = PelmeTorData(
                title = StringLoader.getString(ResourceIds.secondaryButtonText).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fullWidth = true),
                type = PelmeTorType.Secondary
            ),
            interaction = PelmeTorInteraction(
                onClick = onDeleteClick
            )
        )
    } else {
        // This path also covers the initial state: ocDeleteButtonActive starts true, but
        // ocAliasType starts null.
        FlamePelmeTor(
            data = PelmeTorData(
                title = StringLoader.getString(ResourceIds.confirmButtonText).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fullWidth = true),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(
                onClick = onConfirmClick
            )
        )
    }
}

@Composable
internal fun CancellationText(textId: Int?) {
    // A null id emits no Text at all, so the weighted spacer takes up that space.
    textId?.let {
        Text(
            text = StringLoader.getString(textId),
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig()
                .typography
                .getBodyText()
                .invoke(true)
        )
    }
}
