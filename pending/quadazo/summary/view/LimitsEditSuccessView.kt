/*
 * Lays out a success screen as one centred column: a decorative image, a title and description, a
 * vertical shortcut button, and a full-width button pushed to the end. The composable holds no
 * state. Text is read from StringLoader while composing. The only behaviour comes from the two
 * lambdas passed in. onFinish goes to the shortcut button's transition spec and onClick to the
 * bottom button, so the caller decides what each does.
 */
package quadazo.summary.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.ids3.IconKeys
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.text.plainToAnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.buttonTransitionSpec
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose as flameShortcutRoundedButtonCompose
import com.calnono.flame.components.view.v2.shortcut.flameShortcutRoundedButtonData
import com.calnono.flame.components.view.v2.shortcut.infoTagData
import com.calnono.flame.components.view.v2.shortcut.roundedButtonDecoration
import com.calnono.flame.components.view.v2.shortcut.shortcutConfig
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
internal fun LimitsEditSuccessView(
    onClick: () -> Unit,
    onFinish: () -> Unit
) {
    // The background is applied before the padding, so the 16 dp inset is painted in the theme
    // background colour as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = DrawableIds.limitsEditSuccessImage),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(80.dp)
        )

        // The title is hidden from accessibility, so a screen reader reaches the description text
        // but not this heading.
        Text(
            text = StringLoader.getString(ResourceIds2.limitsEditSuccessTitle),
            modifier = Modifier.semantics { hideFromAccessibility() },
            style = MaterialTheme.typography.h6
        )

        Text(
            text = StringLoader.getString(ResourceIds2.limitsEditSuccessDescription),
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.body1
        )

        // The shortcut label is loaded twice: once as the visible button text and once as the
        // tag's content description, because the tag shows only an icon over empty text.
        val shortcutButtonData = flameShortcutRoundedButtonData {
            text = StringLoader.getString(ResourceIds2.limitsEditSuccessShortcut).text
            tagData = infoTagData {
                text = "".plainToAnnotatedString()
                icon = FlameImage.Resource(IconKeys.shortcutIcon)
                contentDescription = StringLoader.getString(ResourceIds2.limitsEditSuccessShortcut).text
            }
            icon = FlameImage.Resource(IconKeys.shortcutIcon)
        }

        flameShortcutRoundedButtonCompose(
            data = shortcutButtonData,
            modifier = Modifier.padding(top = 24.dp),
            decoration = roundedButtonDecoration {
                iconColor = null
                type = FlameShortcutButtonType.VERTICAL
            },
            transitionSpec = buttonTransitionSpec {
                // onFinish is not bound to a tap here; it is handed to the button's transition
                // spec, so it fires through that transition rather than through a click
                // interaction.
                this.onFinish = onFinish
            },
            config = shortcutConfig {
                enabled = true
            }
        )

        // The weight takes whatever height the column has left, which places the bottom button
        // after all remaining space.
        Spacer(modifier = Modifier.weight(1f))

        // This button's title uses toString() on the loaded string, while the shortcut above uses
        // its text property; tapping it only calls onClick.
        FlamePelmeTor(
            data = PelmeTorData(
                title = StringLoader.getString(ResourceIds2.limitsEditSuccessButton).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fullWidth = true)
            ),
            interaction = PelmeTorInteraction(
                onClick = onClick
            )
        )
    }
}
