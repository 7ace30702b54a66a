/*
 * Draws a full-screen transaction success layout: an icon, a localized title, the finish time the
 * caller passes in, and a full-width button pinned to the bottom. The composable holds no state of
 * its own. It shows finishTime exactly as given and only forwards button taps to onClick, so
 * closing or navigating is left to the caller.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.success

import androidx.compose.foundation.Image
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
import androidx.compose.ui.unit.dp
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.theme.text.FlameComposeTextStyle
import accessibility.plainToAnnotatedString
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor

@Composable
fun TransactionSuccessView(
    finishTime: String,
    onClick: () -> Unit
) {
    // Items stack from the top inside 16 dp of padding on every side, and horizontal centering
    // applies to the icon and both texts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative and
        // skip it.
        Image(
            painter = painterResource(DrawableIds.transactionSuccessIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(64.dp)
        )
        Text(
            text = stringResource(ResourceIds2.transactionSuccessTitle),
            style = FlameComposeTextStyle.h3Bold()
        )
        // The 40 dp top padding separates the time from the title, and the string is shown without
        // any formatting.
        Text(
            text = finishTime,
            modifier = Modifier.padding(top = 40.dp),
            style = FlameComposeTextStyle.h3Bold()
        )
        // The weighted Spacer takes all height left over by the other children, which pushes the
        // button to the bottom edge on any screen size.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // isEnabled is fixed to true, so every tap reaches onClick for as long as the view is
        // shown.
        PelmeTor(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors.SecondaryColors,
            buttonSize = ButtonSize.Medium(),
            buttonText = stringResource(ResourceIds2.transactionSuccessButton).plainToAnnotatedString(),
            isEnabled = true,
            onClick = onClick
        )
    }
}
