/*
 * Shows a centered, top-aligned column that tells the user the account is temporarily blocked: a
 * 64dp icon, a title, a description with the given nik inserted into it, and one large button.
 * Strings come from StringLoader by resource id, and text styles come from FlameConfigState's
 * typography. The button only forwards taps to onClick, so the caller owns whatever happens next.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

@Composable
fun AccountTemporarilyBlockedView(
    nik: String,
    onClick: () -> Unit
){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services skip the icon and the title
        // carries the message.
        Image(
            painter = painterResource(id = IconKeys.accountBlocked),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )

        // Both texts are center-aligned with 16dp top padding, which keeps the spacing even below
        // the icon.
        Text(
            text = StringLoader.getString(
                ResourceIds2.accountTemporarilyBlockedTitle
            ),
            modifier = Modifier.padding(
                top = 16.dp
            ),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography().titleStyle.invoke(true)
        )

        // nik is the single replacement value for the description template and is shown exactly as
        // passed, with no formatting or masking here.
        Text(
            text = StringLoader.getString(
                resId = ResourceIds2.accountTemporarilyBlockedDescription,
                replacements = arrayOf(
                    StringReplacement.value().setValue(nik)
                )
            ),
            modifier = Modifier.padding(
                top = 16.dp
            ),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography().bodyStyle.invoke(true)
        )

        // The button label is turned into a plain String with toString() for the title field. The
        // 40dp top padding separates the button from the text, and 8dp sits below it.
        FlamePelmeTor(
            modifier = Modifier.padding(
                top = 40.dp,
                bottom = 8.dp),
            data = PelmeTorData(
                title = StringLoader.getString(
                    ResourceIds2.accountTemporarilyBlockedButton
                ).toString(),

                ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),

                ),
            interaction = PelmeTorInteraction(
                onClick = onClick
            )
        )
    }
}
