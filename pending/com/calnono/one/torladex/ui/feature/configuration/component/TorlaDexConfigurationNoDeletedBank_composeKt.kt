/*
 * Shows the screen for a bank that was not deleted: an icon, a text group naming the bank, and two
 * full-width buttons. The buttons only pass their clicks to the caller's onConnectNewBank and
 * onDismiss. The text group gets its spoken label from getNoDeletedBankContentDescription. A
 * remembered focus requester is attached to that group and asked for focus after a short delay,
 * once the composable enters composition.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.ResourceIds
import kotlinx.coroutines.delay
import theme.FlameTheme
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage
import app.theme2.AppColorPalette
import modifiers.accessibilityAware
import kotlin.collections.listOf

@Composable
fun TorlaDexConfigurationNoDeletedBank(
    theme: FlameTheme,
    bankName: String,
    onConnectNewBank: () -> Unit,
    onDismiss: () -> Unit,
) {

    // remember keeps one requester for as long as this composable stays in composition. That way
    // the instance attached below is the same one the effect at the end asks for focus.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        AppColorPalette.Color40,
                        AppColorPalette.Color25,
                    )
                )
            )
            .padding(
                start = theme.spacing.horizontalSpacing,
                end = theme.spacing.horizontalSpacing,
                top = theme.spacing.verticalSpacing,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // The null description leaves the icon without a spoken label; the text group below
        // carries the label instead.
        Image(
            painter = FlameImage.Resources.painterOf(FlameImage.Resources.fromDrawable(DrawableIds.ic_no_deleted_bank)),
            contentDescription = null,
            modifier = Modifier.size(57.dp).accessibilityAware(),
        )

        // The description uses the same resource and bankName as the subtitle, so the spoken label
        // matches the visible subtitle. It is turned into a String because the semantics property
        // below takes a String.
        val description =
            getNoDeletedBankContentDescription(
                bankName,
            ).toString()

            // focusable and focusRequester make this column the node the delayed effect moves
            // focus to. semantics gives the column the subtitle as its label.
            Column(
                Modifier
                    .semantics { contentDescription = description }
                    .focusable()
                    .focusRequester(focusRequester)
                    .padding(top = theme.spacing.smallSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = StringLoader.getString(ResourceIds.sa_torladex_deleted_bank_subtitle_without_bank_nor, arrayOf(StringReplacement.value().setValue(bankName))),
                    modifier = Modifier.accessibilityAware(),
                    textAlign = TextAlign.Center,
                    style = theme.decisionTypography.subtitle(true)
                )

                Text(
                    text = StringLoader.getString(ResourceIds.sa_torladex_deleted_bank_description_without_bank),
                    style =
                    theme.decisionTypography.body(true),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = theme.spacing.horizontalSpacing).accessibilityAware()
                )
            }

        // weight(1f) takes whatever height is left when the parent gives this column a bounded
        // height, which pushes both buttons to the bottom. If the height is unbounded, the spacer
        // takes none.
        Spacer(modifier = Modifier.weight(1f))

        // The label and accessibilityText load the same resource; the second is converted to
        // String for the button's accessibility text.
        PelmeTor(
            clickAction = onConnectNewBank,
            colors = ButtonColors.SecondaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            labelText = StringLoader.getString(ResourceIds.sa_torladex_deleted_bank_button_connect_without_bank),
            accessibilityText = StringLoader.getString(ResourceIds.sa_torladex_deleted_bank_button_connect_without_bank).toString(),
        )

        // The dismiss button sits mediumSpacing below the connect button and ends the column with
        // smallSpacing underneath.
        PelmeTor(
            clickAction = onDismiss,
            modifier = Modifier.padding(top = theme.spacing.mediumSpacing, bottom = theme.spacing.smallSpacing),
            colors = ButtonColors.TertiaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            labelText = StringLoader.getString(ResourceIds.saves_noStartYet_button_text_istHIn),
            accessibilityText = StringLoader.getString(ResourceIds.saves_noStartYet_button_text_istHIn).toString(),
        )
    }

    // Moves focus to the message once the content has been laid out.
    LaunchedEffect(Unit) {
        // The 200 ms wait comes before the request. Because the key is Unit and never changes, the
        // effect runs once for each time the composable enters composition.
        delay(200L)
        // The only node carrying this requester is the inner text column, so focus lands there.
        focusRequester.requestFocus()
    }
}


@Composable
fun getNoDeletedBankContentDescription(bankName: CharSequence): CharSequence {
    return StringLoader.getString(ResourceIds.sa_torladex_deleted_bank_subtitle_without_bank_nor,
        arrayOf(StringReplacement.value().setValue(bankName)))
}
