/*
 * Draws pieces of a login-style screen: a bottom row of tappable icon-and-label options, an info
 * banner, and a logo above a greeting. BottomOptions chooses which options appear from its flags
 * and hands each one to BottomOption. BottomOption filters taps through TimestampHolder.timestamp,
 * which every option on screen shares, so a tap on one option also blocks taps on the others for a
 * short time.
 */
package unnamed

import app.drawables.BeanDefinition2
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.login.ui.features.remembereduser.GreetingsView

/**
 * Both possible first options call loginVisitorClick. When isRemember is true but
 * disclaimerAccepted is false, neither branch matches and only the optional second option is
 * shown.
 */
@Composable
fun BottomOptions(
    isRemember: Boolean,
    disclaimerAccepted: Boolean,
    loginVisitorClick: () -> Unit,
    launchWalletClicked: () -> Unit,
    showSecond: Boolean = true

) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
    ) {
        when {
            isRemember && disclaimerAccepted -> {
                BottomOption(
                    iconRes = BeanDefinition2.rememberedLoginIcon,
                    text = stringResource(id = ResourceIds2.rememberedLoginOptionText),
                    onClick = loginVisitorClick
                )
            }

            !isRemember -> {
                BottomOption(
                    iconRes = DrawableIds.visitorLoginIcon,
                    text = stringResource(id = ResourceIds2.visitorLoginOptionText),
                    onClick = loginVisitorClick
                )
            }
        }
        // The weighted spacer takes the free width, so the second option sits at the right end
        // even when no first option is drawn.
        Spacer(modifier = Modifier.weight(1f))
        if (showSecond) {
            BottomOption(
                iconRes = DrawableIds.walletIcon,
                text = stringResource(ResourceIds2.walletOptionText),
                onClick = launchWalletClicked
            )
        }
    }
}

@Composable
fun BottomOption(
    iconRes: Int,
    text: String,
    onClick: () -> Unit
) {
    // Clicks are matched against one shared timestamp, not one kept per option. Example: an
    // accepted tap at 1000 ms makes a tap at 1400 ms on any option fail (400 is not above 450),
    // while a tap at 1451 ms passes.
    Row(
        modifier = Modifier.clickable(
            role = Role.Button,
            onClick = {
                // Ignore clicks that come within 450 ms of the last accepted one
                val now = SystemClock.elapsedRealtime()
                if (now - TimestampHolder.timestamp > 450L) {
                    // Only accepted taps move the timestamp, so the 450 ms window always counts
                    // from the last tap that ran onClick, not from the last ignored one.
                    TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                    onClick()
                }
            }
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.width(32.dp).height(32.dp),
            tint = AppColorPalette.color06
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Converting dp to sp through the current density cancels the user's font scale, so the
        // label keeps a fixed 14 dp size, and at most two lines show.
        Text(
            text = text,
            color = AppColorPalette.color06,
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            lineHeight = with(LocalDensity.current) { 17.dp.toSp() },
            maxLines = 2,
            softWrap = true,
            style = OneTextStyle.textStyle()
        )
    }
}

@Composable
fun InfoBox() {
    // Modifier order matters: the first padding is an outer margin outside the rounded background,
    // and the second is inner spacing between that background and the content.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .background(
                color = AppColorPalette.color49,
                shape = RoundedCornerShape(FlameConfigState.config.shapes.cornerRadius)
            )
            .padding(16.dp)
    ) {
        Image(
            painter = painterResource(id = BeanDefinition2.infoBoxIcon),
            contentDescription = null,
            modifier = Modifier.width(24.dp).height(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Uses the same dp-to-sp conversion as BottomOption, so this text also ignores font
        // scaling, with 20 dp line spacing.
        Text(
            text = stringResource(id = ResourceIds2.infoBoxText),
            color = AppColorPalette.color32,
            fontSize = with(LocalDensity.current) { 14.dp.toSp() },
            lineHeight = with(LocalDensity.current) { 20.dp.toSp() },
            style = OneTextStyle.textStyle(false)
        )
    }
}

@Composable
fun WelcomeMessage(companyMessage: String) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // The logo spans the full width at a fixed 36 dp height, with a 16 dp gap before the
        // greeting.
        Image(
            painter = painterResource(id = BeanDefinition2.welcomeLogo),
            contentDescription = stringResource(id = ResourceIds2.welcomeLogoDescription),
            modifier = Modifier
                .padding(bottom = 16.dp)
                .height(36.dp)
                .fillMaxWidth()
        )
        // companyMessage is passed to GreetingsView unchanged.
        GreetingsView(companyMessage)
    }
}
