/*
 * Draws an error screen as one full-width column: a decorative illustration, a title marked as a
 * heading, a description, a vertical shortcut button, and a full-width button at the end. The
 * caller passes two callbacks, which are only forwarded: onButtonClick goes to the bottom button's
 * interaction, and onShortcutFinish becomes the shortcut's transition onFinish. Every visible text
 * is loaded through StringLoader by resource id.
 */
package quadazo.summary.view

import accessibility.plainToAnnotatedString
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.res2.DrawableIds
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose as flameShortcutRoundedButtonCompose
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

@Composable
fun LimitsEditErrorContent(
    onButtonClick: () -> Unit,
    onShortcutFinish: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription makes the image decorative, so screen readers skip it.
        Image(
            painter = painterResource(id = DrawableIds.errorIllustration),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(80.dp)
        )

        Text(
            text = StringLoader.getString(ResourceIds.errorTitle),
            modifier = Modifier.semantics {
                // Marks the title as a heading, so accessibility services can jump to it when
                // moving by headings.
                heading()
            },
            style = MaterialTheme.typography.h6
        )
        Text(
            text = StringLoader.getString(ResourceIds.errorDescription),
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.body1
        )

        flameShortcutRoundedButtonCompose(
            data = FlameShortcutRoundedButtonDataBuilder().apply {
                // The button label and the tag's content description below both use the same
                // shortcutLabel string.
                text = StringLoader.getString(ResourceIds.shortcutLabel).text
                // The tag carries the same icon as the button, and its content description gives
                // it an accessible label.
                tagData = InfoTagDataBuilder().apply {
                    text = plainToAnnotatedString(text = "")
                    icon = FlameImage.Resource(IconKeys.shortcutIcon)
                    contentDescription = StringLoader.getString(ResourceIds.shortcutLabel).text
                }.build()
                icon = FlameImage.Resource(IconKeys.shortcutIcon)
            }.build(),
            modifier = Modifier.padding(top = 24.dp),
            decoration = RoundedButtonDecorationBuilder().apply {
                iconColor = null
                // VERTICAL selects the shortcut button's vertical layout type.
                type = FlameShortcutButtonType.VERTICAL
            }.build(),
            buttonTransitionSpec = ButtonTransitionSpecBuilder().apply {
                // Only the finish of the button's transition is reported to the caller; no click
                // callback is set on this button.
                onFinish = onShortcutFinish
            }.build(),
            shortcutConfig = ShortcutConfigBuilder().apply {
                enabled = true
            }.build()
        )

        // A weighted Spacer takes whatever height the column has left after its other children, so
        // the button below is pushed to the bottom when the column is taller than its content.
        Spacer(modifier = Modifier.weight(1f))

        // The title is turned into a plain String with toString(), unlike the .text read used for
        // the shortcut label.
        FlamePelmeTor(
            data = PelmeTorData(title = StringLoader.getString(ResourceIds.errorButtonTitle).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(fullWidth = true)),
            interaction = PelmeTorInteraction(
                onClick = onButtonClick
            )
        )
    }
}
