/*
 * Shows a full-width gradient panel telling the user that the bank named by bankName was deleted,
 * with an icon, a title and subtitle, and a full-width button that calls onClick. The title and
 * subtitle Column is the single focusable accessibility node, with its spoken text built by
 * getContentDescription from the same two strings. The child views carry hideForSwitchAccess.
 * Focus is moved to that Column by a delayed effect after the panel first appears.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import androidx.compose.foundation.Image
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
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import accessibility.hideForSwitchAccess
import accessibility.tagWithLabel
import app.torladex.tags.TorlaDexConfigurationTags
import app.resourceids2.Drawables
import app.ui.image.ImageSource
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import kotlinx.coroutines.delay
import theme.FlameTheme

@Composable
fun TorlaDexConfigurationDeletedBank(
    theme: FlameTheme,
    bankName : String,
    onClick: () -> Unit
) {
    val focusRequester = remember {
        FocusRequester()
    }
    // Not wrapped in remember, so a new tags object is built on every recomposition.
    val tags = TorlaDexConfigurationTags()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        AppColorPalette.color06,
                        AppColorPalette.color25
                    )
                )
            )
            .padding(start = theme.spacing.small, top = theme.spacing.medium, end = theme.spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // contentDescription is null because the image is decorative and the bank name is spoken
        // by the description block.
        Image(
            painter = ImageSource.Resource(Drawables.deleted_bank).painter(),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .hideForSwitchAccess()
                .tagWithLabel(tags.configurationIcon)
        )

        // Built from the same resources and replacement as the visible title and subtitle, so the
        // spoken text matches what is shown.
        val descriptionText = getContentDescription(bankName)

        // Only this Column is focusable and holds focusRequester, so the delayed requestFocus call
        // lands here.
        Column(
            modifier = Modifier
                .padding(top = theme.spacing.large)
                .semantics(mergeDescendants = false) {
                    // mergeDescendants = false keeps this node's own label instead of merging the
                    // children's text into it.
                    contentDescription = descriptionText
                }
                .focusable()
                .focusRequester(focusRequester)
        ) {
            // The deletedBankTitle string is filled with bankName through a StringReplacement
            // value.
            Text(
                text = StringLoader.getString(
                    ResourceIds2.deletedBankTitle,
                    arrayOf(StringReplacement.value().setValue(bankName))
                ),
                style = theme.decisionTypography.titleStyle(true),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .hideForSwitchAccess()
                    .tagWithLabel(tags.titleText)
            )
            Text(
                text = StringLoader.getString(ResourceIds2.deletedBankSubtitle),
                style = theme.decisionTypography.subtitleStyle(true),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .hideForSwitchAccess()
                    .padding(top = theme.spacing.small)
                    .tagWithLabel(tags.subtitleText)
            )
        }

        // Takes the height left in the Column, so the button is pushed to the bottom when the
        // parent gives the Column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        PelmeTor(
            modifier = Modifier.padding(bottom = theme.spacing.large),
            colors = ButtonColors2.SecondaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            buttonText = StringLoader.getString(ResourceIds2.deletedBankButton),
            contentDescription = StringLoader.getString(ResourceIds2.deletedBankButton).toString(),
            assetTag = tags.confirmButton,
            onClick = onClick
        )
    }

    // Moves focus to the description block shortly after the first composition.
    LaunchedEffect(Unit) {
        // Gives the focusRequester modifier time to be attached before focus is requested. If the
        // panel leaves composition within these 200 ms, the coroutine is cancelled and no focus
        // request is made.
        delay(200)
        focusRequester.requestFocus()
    }

}

@Composable
private fun getContentDescription(bankName: String): String {
    val title = StringLoader.getString(
        ResourceIds2.deletedBankTitle,
        arrayOf(StringReplacement.value().setValue(bankName))
    )
    val subtitle = StringLoader.getString(ResourceIds2.deletedBankSubtitle)
    // Joins the two strings with a period and a space. For example, a title of "A" and a subtitle
    // of "B" give "A. B", which is read as two sentences.
    return "$title. $subtitle"
}
