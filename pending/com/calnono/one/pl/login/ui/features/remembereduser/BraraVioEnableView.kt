/*
 * Shows a fixed-width column with a title, a description and a small secondary button that invites
 * the user to enable the feature. The title carries the caller's FocusRequester, so the caller can
 * move focus to it once it is composed. A click does nothing here beyond calling onEnableClick.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

@Composable
internal fun EnableBraraVioView(
    onEnableClick: () -> Unit,
    requester: FocusRequester
) {
    // Width 250 dp minus 16 dp of padding on each side leaves 218 dp for the texts and the button.
    Column(
        modifier = Modifier
            .width(250.dp)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // focusable() gives the plain Text a focus target, so requesting focus on the requester
        // lands on the title, for example when a screen reader reaches the view.
        Text(
            text = StringLoader.getString(ResourceIds.braraVioEnableTitle),
            style = FlameConfigState.flameTheme.global.textLabelHeadlineTextStyle(false),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .focusRequester(requester)
                .focusable()
        )

        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = StringLoader.getString(ResourceIds.braraVioEnableDescription),
            style = FlameConfigState.flameTheme.global.textLabelPrimaryTextStyle(false),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The loading state is fixed at false. The content description is turned into plain text
        // with toString() because this parameter takes a String.
        PelmeTor(
            colors = ButtonColors.Variant.SecondaryColors,
            buttonSize = ButtonSize.SmallSize(),
            label = StringLoader.getString(ResourceIds.braraVioEnableButton),
            isLoading = false,
            contentDescription = StringLoader.getString(ResourceIds.braraVioEnableButtonDescription).toString(),
            onClick = { onEnableClick() }
        )
    }
}
