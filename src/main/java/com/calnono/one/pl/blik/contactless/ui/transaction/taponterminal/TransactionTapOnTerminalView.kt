/*
 * Draws the "tap on terminal" prompt for a contactless BLIK transaction: an icon, a title and a
 * centered description stacked at the top of a full-width padded column, with a full-width
 * secondary button below them. The view holds no state, and its only input is the click callback,
 * which is passed straight to the button.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.theme.text.FlameComposeTextStyle

@Composable
internal fun TransactionTapOnTerminalView(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it and rely on the title and description texts.
        Image(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(64.dp),
            painter = painterResource(DrawableIds.tapOnTerminalIcon),
            contentDescription = null
        )
        Text(
            text = stringResource(ResourceIds2.tapOnTerminalTitle),
            style = FlameComposeTextStyle.h3Bold()
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(ResourceIds2.tapOnTerminalDescription),
            textAlign = TextAlign.Center,
            style = FlameComposeTextStyle.bodyLargeRegular()
        )
        // When the parent gives the column a bounded height, this spacer absorbs the leftover
        // space and pushes the button to the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        PelmeTor(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors.SecondaryColors,
            buttonSize = ButtonSize.Medium(),
            buttonText = stringResource(ResourceIds2.tapOnTerminalButton).plainToAnnotatedString(),
            isEnabled = true,
            onClick = onClick
        )
    }
}
