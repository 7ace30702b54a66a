/*
 * Draws a toast card from a ToastData and optionally hosts it in a popup. PopUpToast wraps Toast
 * in a focusable Popup that ignores back presses and outside taps, so the close icon's onClose
 * callback is the one way out. Toast picks spacing from the view position, then lays out a row of
 * icon, text column and close icon, with sizes, colours and spacing read from the FlameTheme.
 */
package app.toast

import accessibility.excludeFromSwitchAccess
import accessibility.shadow
import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.alert.toast.ToastViewPosition
import theme.FlameTheme

/**
 * The caller must stop composing this popup inside onClose, because neither back press nor outside
 * clicks dismiss it.
 */
@Composable
fun PopUpToast(
    modifier: Modifier = Modifier,
    toastData: ToastData,
    isInverted: Boolean = false,
    durationMillis: Long = 450L,
    theme: FlameTheme = FlameConfigState.config,
    tag: String = "toast",
    onClose: () -> Unit
) {
    Popup(
        properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Toast(modifier, toastData, isInverted, durationMillis, theme, tag, onClose)
    }
}

@Composable
fun Toast(
    modifier: Modifier = Modifier,
    toastData: ToastData,
    isInverted: Boolean = false,
    durationMillis: Long = 450L,
    theme: FlameTheme = FlameConfigState.config,
    tag: String = "toast",
    onClose: () -> Unit
) {
    // The when yields a Modifier that puts theme.spacing.edge on the side facing away from the
    // screen edge. For example, Top pads the bottom, which keeps a top toast off the content below
    // it.
    when (toastData.viewPosition) {
        ToastViewPosition.Top -> {
            Modifier.padding(bottom = theme.spacing.edge)
        }

        ToastViewPosition.Bottom -> {
            Modifier.padding(top = theme.spacing.edge)
        }
    }.also { positionModifier ->
        Box(
            modifier = Modifier.semantics(mergeDescendants = true) { isTraversalGroup = true }
        ) {
            // Modifier order matters here. The position padding comes before shadow and
            // background, so that gap stays outside the card. Inner padding after background lies
            // inside the card, and the caller's modifier is applied last.
            Row(
                modifier = positionModifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .shadow(
                        elevation = theme.elevation.level,
                        shape = theme.borderRadius.shape
                    )
                    .background(theme.color.background)
                    .tag(tag, toastData.contentText)
                    .padding(theme.spacing.inner)
                    .then(modifier)
            ) {
                // The leading icon is decorative with a null description, and its size is
                // toastIcon.size taken as dp.
                Image(
                    toastData.toastIcon.icon.painter(),
                    contentDescription = null,
                    modifier = Modifier.tag(tag + "_icon").size(toastData.toastIcon.size.dp)
                )

                // weight(1f) gives the text column whatever width the two images leave, and
                // heightIn caps its height at theme.spacing.maxHeight.
                Column(
                    modifier = Modifier
                        .heightIn(max = theme.spacing.maxHeight)
                        .weight(1f)
                        .padding(horizontal = theme.spacing.edge),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The title and the spacer after it appear only when the title is non-null and
                    // not blank. Otherwise the label stands alone.
                    toastData.title?.takeIf { it.isNotBlank() }?.let {
                        Text(
                            text = it,
                            modifier = Modifier.tag(tag + "_title").excludeFromSwitchAccess(),
                            style = FlameComposeTextStyle.bodyXLargeBold(isInverted),
                        )

                        Spacer(modifier = Modifier.height(theme.spacing.gap))
                    }

                    // The label is kept out of switch access like the title. The merged semantics
                    // on the enclosing Box still exposes both texts as one node.
                    Text(
                        text = toastData.label,
                        modifier = Modifier.tag(tag + "_label").excludeFromSwitchAccess(),
                        style = FlameComposeTextStyle.bodyMediumRegular(isInverted),
                    )

                    toastData.toastViewLink?.let {

                    }
                }

                // The close icon is the only clickable element, and its description reaches
                // accessibility through tag. traversalIndex 2f orders it after siblings at the
                // default index of 0 inside the traversal group.
                Image(
                    painter = toastData.closeIcon.painter(),
                    contentDescription = null,
                    modifier = Modifier
                        .tag(
                            tag = tag + "_iconClose",
                            contentDescription = toastData.toastContentDescription?.closeIconContentDescription
                        )
                        .clickable(role = Role.Button, onClick = onClose)
                        .semantics { traversalIndex = 2f }
                )
            }
        }
    }
}
