/*
 * Lays out the content that confirms revoking an autopay agreement: an image, a headline, a
 * description and two large buttons, stacked in a full-width column. Spacing and text styles come
 * from the current Flame theme config. The view holds no state of its own; it only wires the two
 * click lambdas passed in to the confirm and cancel buttons.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import images.ImageResources
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor as updateFlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun PolandPersonalAreaAutopayRevokeAgreementView(onRevokeClick: (() -> Unit), onCancelClick: (() -> Unit)) {
    // Theme values are read once per composition. contentSpacing pads the column and separates its
    // children, and largeSpacing sets the confirm button further apart from the description above
    // it.
    val flameConfig = FlameConfigState.getConfig()
    val contentSpacing = flameConfig.spacing().content()
    val largeSpacing = flameConfig.spacing().large
    // headline and body are called with true below to obtain the style for each Text.
    val headline = flameConfig.typography().headline()
    val body = flameConfig.typography().body()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.c())
            .padding(contentSpacing),
        horizontalAlignment = Alignment.a.g(),
        verticalArrangement = Arrangement.a.h()
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative.
        Image(
            painter = ImageResources.painter(DrawableIds.drawableBigL),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        // Only top padding is set, because the column's own padding already spaces the first child
        // from the edge.
        Text(
            text = StringLoader.getString(ResourceIds2.revokeAgreementTitle),
            modifier = Modifier.padding(top = contentSpacing),
            style = headline(true)
        )
        // fillMaxWidth makes the description span the column's full width rather than being sized
        // to its text like the title.
        Text(
            text = StringLoader.getString(ResourceIds2.revokeAgreementDescription),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = contentSpacing),
            style = body(true)
        )
        // The title is passed as the string form of the loaded resource. The primary style marks
        // this as the confirming action, and it gets the larger top gap.
        updateFlamePelmeTor(
            modifier = Modifier.padding(top = largeSpacing, bottom = contentSpacing),
            data = PelmeTorData(title = StringLoader.getString(ResourceIds2.revokeAgreementConfirm).toString()),
            buttonDecoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Primary),
            interaction = PelmeTorInteraction(onClick = onRevokeClick)
        )
        // The secondary style marks cancel as the lesser action. It needs no top padding, because
        // the confirm button's bottom padding already separates the two buttons.
        updateFlamePelmeTor(
            modifier = Modifier.padding(bottom = contentSpacing),
            data = PelmeTorData(title = StringLoader.getString(ResourceIds2.revokeAgreementCancel).toString()),
            buttonDecoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Secondary),
            interaction = PelmeTorInteraction(onClick = onCancelClick)
        )
    }
}
