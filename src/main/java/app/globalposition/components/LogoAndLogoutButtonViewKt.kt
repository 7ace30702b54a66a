/*
 * Draws a full-width top bar with a decorative image at the start and, at the end, a small
 * tertiary-coloured PelmeTor carrying a close icon and localized logout text. Taps on PelmeTor go
 * straight to the caller's onLogoutClick, which defaults to doing nothing.
 */
package app.globalposition.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resourceids3.DrawableIds
import strings.StringIds
import app.ui.wrapper.FlameImage

@Composable
fun LogoAndLogoutButtonView(
    onLogoutClick: () -> Unit = {},
) {
    // fillMaxWidth gives the row the whole width, so the weighted spacer has room to push PelmeTor
    // to the end.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // With the row's default top alignment, this 8dp top padding against PelmeTor's 12dp
        // leaves the two with different top edges.
        Image(
            painter = painterResource(DrawableIds.iconBack),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 8.dp)
                .focusable(false)
        )
        Spacer(modifier = Modifier.weight(1f))
        PelmeTor(
            modifier = Modifier
                .padding(top = 12.dp, end = 16.dp),
            colors = ButtonColors.TertiaryColors,
            buttonSize = ButtonSize.Small(
                leftIcon = FlameImage.Custom(
                    image = painterResource(DrawableIds.iconClose)
                )
            ),
            buttonText = StringLoader.getString(StringIds.logoutButtonText),
            onClick = onLogoutClick
        )
    }
}
