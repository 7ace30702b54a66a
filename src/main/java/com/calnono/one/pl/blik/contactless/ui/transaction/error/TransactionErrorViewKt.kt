/*
 * Draws a full-screen error layout on a fixed background colour: an icon, a centred title and a
 * centred description at the top, and a single button pinned to the bottom. The caller supplies
 * the title and description as string resource ids and decides what a button click does, while the
 * button's label is always the shared error label.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.error

import accessibility.plainToAnnotatedString
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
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
import app.activity.result.DrawableIds as BlikDrawables
import app.theme2.AppColorPalette
import resources.StringIds
import app.theme.text.FlameComposeTextStyle

@Composable
fun TransactionErrorView(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    onClick: () -> Unit
) = Column(
    modifier = Modifier
        .background(AppColorPalette.color06)
        .fillMaxSize()
        .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {

    // A null content description marks the icon as decorative, so accessibility services skip it
    // and read only the texts.
    Image(
        painter = painterResource(BlikDrawables.errorIcon),
        contentDescription = null,
        modifier = Modifier
            .padding(vertical = 16.dp)
            .size(64.dp)
    )

    Text(
        text = stringResource(titleRes),
        style = FlameComposeTextStyle.h3Bold(),
        textAlign = TextAlign.Center
    )

    Text(
        text = stringResource(descriptionRes),
        modifier = Modifier.padding(top = 16.dp),
        style = FlameComposeTextStyle.bodyLargeRegular(),
        textAlign = TextAlign.Center
    )
    // A weight of 1f takes all height the other children leave free in the full-size column, which
    // pushes the button to the bottom edge.
    Spacer(Modifier.weight(1f))

    // The label resource is turned into an annotated string for PelmeTor, and onClick is passed on
    // unchanged.
    PelmeTor(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        colors = ButtonColors.SecondaryColors,
        buttonSize = ButtonSize.Medium(),
        buttonText = stringResource(StringIds.errorButtonLabel).plainToAnnotatedString(),
        onClick = onClick
    )
}
