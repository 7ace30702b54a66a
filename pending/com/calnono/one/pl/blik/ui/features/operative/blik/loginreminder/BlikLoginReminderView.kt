/*
 * Draws a full-screen BLIK login reminder: an illustration, a heading and centred explanatory text
 * at the top, then a remaining-time label and two buttons pushed to the bottom. The composable
 * keeps no state of its own. The caller supplies the seconds left and two callbacks, and the time
 * string is rebuilt from secondsToExpire on each recomposition. Pressing cancel calls onCancel and
 * pressing confirm calls onContinue, so the caller decides what happens next.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.formatting.DurationFormatter
import strings.R
import text.plainToAnnotatedString
import app.theme.text.FlameComposeTextStyle

@Composable
internal fun BlikLoginReminderView(secondsToExpire: Long, onCancel: () -> Unit, onContinue: () -> Unit) {
    // secondsToExpire is narrowed to Int before formatting, and the result is substituted into the
    // time label near the bottom of the column.
    val transactionExpireTimeString = DurationFormatter.formatDuration(secondsToExpire.toInt())
    // The column fills the screen over the themed background with 16dp padding. Children stack
    // from the top and are centred horizontally, so the weighted Spacer below can push the
    // trailing label and buttons down.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FlameConfigState.getConfig().getColors().getBackground())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration has a null contentDescription, so accessibility services skip it and
        // only the texts below are announced.
        Image(
            painter = painterResource(drawables.R.drawable.illustration_login_reminder),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(64.dp)
        )
        Text(
            text = stringResource(R.string.one_products_common_blik_login_reminder_text),
            style = FlameComposeTextStyle.h3Bold()
        )
        Text(
            text = stringResource(R.string.one_products_common_blik_login_reminder_subtext),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = FlameComposeTextStyle.bodyLargeRegular()
        )
        // Pushes the remaining content to the bottom of the column
        Spacer(modifier = Modifier.weight(1f))
        // This label uses StringLoader with a StringReplacement instead of stringResource, so the
        // formatted duration is inserted into the label string. Its style comes from the Flame
        // config body typography, invoked with true.
        androidx.compose.material.Text(text = StringLoader.getString(R.string.one_products_common_blik_login_reminder_label_time, arrayOf(StringReplacement.value().setValue(transactionExpireTimeString))), style = FlameConfigState.getConfig().getTypography().getBody().invoke(true))
        // The cancel button uses secondary colours. Its 12dp top padding separates it from the
        // time label, and its 16dp bottom padding separates it from the confirm button.
        PelmeTor(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 16.dp),
            colors = ButtonColors2.SecondaryColors,
            buttonSize = ButtonSize.Medium(),
            titleText = stringResource(R.string.one_products_common_blik_login_reminder_cancel_action).plainToAnnotatedString(),
            isEnabled = true,
            clickAction = onCancel
        )
        // The confirm button has no padding of its own, so it sits directly on the column's 16dp
        // bottom padding.
        PelmeTor(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors2.TertiaryColors,
            buttonSize = ButtonSize.Medium(),
            titleText = stringResource(R.string.one_products_common_blik_login_reminder_confirm_action).plainToAnnotatedString(),
            isEnabled = true,
            clickAction = onContinue
        )
    }
}
