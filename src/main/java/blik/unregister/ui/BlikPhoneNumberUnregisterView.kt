/*
 * Draws a stateless confirmation screen for unregistering a phone number. It shows a centered
 * header icon, then a start-aligned block with title, description, note and the number, then a row
 * of two equal-width buttons. Every text comes from StringLoader resource ids. The phone number is
 * the only data passed in, and it is inserted into the last text as a replacement value. Button
 * clicks are only forwarded to the caller's onConfirm and onCancel lambdas.
 */
package blik.unregister.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.ids3.IconKeys
import app.resources5.ResourceIds2

@Composable
internal fun BlikPhoneNumberUnregisterView(
    phoneNumber: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {

    // Typography is read once from FlameConfigState and reused by all four texts below.
    val typography = FlameConfigState.getConfig().typography
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon is decorative: a null contentDescription makes accessibility services skip it.
        Image(
            painter = painterResource(IconKeys.headerIcon),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )

        // This inner column aligns its texts to the start, while the outer column still centers
        // the block as a whole.
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The semantics heading() marks the title as a heading for screen readers;
            // TextAlign.Center only affects how its wrapped lines sit within the text's own width.
            Text(
                text = StringLoader.getString(ResourceIds2.unregisterTitle),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .semantics {
                        heading()
                    },
                textAlign = TextAlign.Center,
                style = typography.title(true)
            )
            Text(
                text = StringLoader.getString(ResourceIds2.unregisterDescription),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Start,
                style = typography.body(true)
            )
            Text(
                text = StringLoader.getString(ResourceIds2.unregisterNote),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Start,
                style = typography.caption(true)
            )
            // The phone number is handed to StringLoader as the single replacement value for this
            // resource; unlike the texts above, this one has no top padding.
            Text(
                text = StringLoader.getString(
                    ResourceIds2.unregisterPhoneNumber, arrayOf(StringReplacement.value()
                        .setValue(phoneNumber))
                ),
                textAlign = TextAlign.Start,
                style = typography.body(true)
            )
        }

        // Both buttons get weight 1f, so they split equally the row width left after the spacer.
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The confirm button uses PelmeTorType.Secondary and calls onConfirm on click;
            // getString's result is converted with toString for the title.
            FlamePelmeTor(
                modifier = Modifier.weight(1f),
                data = PelmeTorData(
                    title = StringLoader.getString(ResourceIds2.confirmButtonTitle).toString()
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = PelmeTorType.Secondary
                ),
                interaction = PelmeTorInteraction(
                    onClick = { onConfirm() }

                )
            )
            // 8.dp of padding on each side gives a 16.dp gap between the buttons, because the
            // spacer has no size of its own.
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))

            // The cancel button leaves type unset, so it takes ButtonDecoration's default type,
            // and calls onCancel on click.
            FlamePelmeTor(
                modifier = Modifier.weight(1f),
                data = PelmeTorData(
                    title = StringLoader.getString(ResourceIds2.cancelButtonTitle).toString()
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                ),
                interaction = PelmeTorInteraction(
                    onClick = { onCancel() }

                )
            )

        }
    }
}
