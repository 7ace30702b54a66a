/*
 * Shows a confirmation screen for deleting a bank: its logo, a title naming the bank, a
 * description, and then confirm and cancel buttons. The composable only lays out the screen and
 * reports clicks. Whatever deleting or dismissing happens is left to the caller's
 * onConfirmButtonClick and onCancelButtonClick. A private helper joins the title and description
 * into one spoken description for the text block, and a launched effect moves focus onto that
 * block shortly after the screen first appears.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import accessibility.accessibility
import accessibility.accessibilityGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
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
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import strings.ResourceIds
import app.torladex.tags.TorlaDexConfigurationTags
import theme.FlameTheme

/**
 * The theme supplies spacing and typography. bankName fills the title placeholder, bankCode
 * selects the logo's accessibility description, and a null logoUrl falls back to a placeholder
 * image.
 */
@Composable
internal fun TorlaDexConfigurationConfirmDeleteBank(
    theme: FlameTheme,
    bankName: String,
    bankCode: String,
    logoUrl: String?,
    onConfirmButtonClick: () -> Unit,
    onCancelButtonClick: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the LaunchedEffect at the end
    // targets the same requester that is attached to the text column below.
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .background(
                Brush.horizontalGradient(
                    listOf(
                        AppColorPalette.color06,
                        AppColorPalette.color25
                    )
                )
            )
            .padding(
                start = theme.spacing.medium,
                top = theme.spacing.extraLarge,
                end = theme.spacing.medium
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A non-null logoUrl is loaded as a relative URL. A null logoUrl uses the bankPlaceholder
        // drawable instead, so an image is always shown.
        val image = logoUrl?.let {
            ImageLoader(
                imageURL = logoUrl,
                resType = ImageManager.ResType.URL_RELATIVE
            )
        } ?: FlameImage.NamedResource(DrawableIds.bankPlaceholder)
        // The spoken description comes from bankCode, not from logoUrl. When getLogoDescription
        // returns null, the image is given no content description.
        Image(
            modifier = Modifier
                .size(56.dp)
                .accessibility(
                    tag = TorlaDexConfigurationTags().configurationIcon
                ),
            painter = image.asPainter(),
            contentDescription = BankLogoModel.getBankLogoByCode(bankCode).getLogoDescription()
                ?.let { StringLoader(it).toString() }
        )

        // This is computed here, outside the semantics block, because the helper is @Composable
        // and cannot be called from the non-composable semantics lambda.
        val confirmDeletingDescription = getConfirmDeletingBankContentDescription(bankName).toString()
        // The semantics and focusable modifiers make this column a single focusable node that
        // announces the combined description. The focusRequester links the node to the requester
        // that the LaunchedEffect calls.
        Column(
            modifier = Modifier
                .semantics {
                    contentDescription = confirmDeletingDescription
                }
                .focusable()
                .padding(top = theme.spacing.large)
                .focusRequester(focusRequester),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title uses the same resource and bankName replacement as the helper, so the
            // visible text and the spoken text stay in step.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .accessibilityGroup()
                    .accessibility(tag = TorlaDexConfigurationTags().getConfirmDeleteTitle()),
                text = StringLoader(
                    ResourceIds.confirmDeleteBankTitle,
                    StringReplacement.value().setValue(
                        bankName
                    )
                ),
                textAlign = TextAlign.Center,
                style = theme.typography.title.invoke(true)
            )
            Text(
                modifier = Modifier
                    .accessibilityGroup()
                    .padding(top = theme.spacing.medium)
                    .accessibility(tag = TorlaDexConfigurationTags().getConfirmDeleteDescription()),
                text = StringLoader(ResourceIds.confirmDeleteBankDescription),
                textAlign = TextAlign.Center,
                style = theme.typography.body.invoke(true)
            )
        }
        // The weight of 1f takes up the Column's leftover height, which pushes both buttons to the
        // bottom of the screen.
        Spacer(
            modifier = Modifier.Companion.weight(1f)
        )
        // The spoken description reuses the visible button text.
        PelmeTor(
            onClick = onConfirmButtonClick,
            buttonStyle = ButtonColors.Primary,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            buttonText = StringLoader(ResourceIds.confirmDeleteButton),
            contentDescription = StringLoader(ResourceIds.confirmDeleteButton).toString(),
            buttonLabel = TorlaDexConfigurationTags().getConfirmDeleteButton()
        )
        PelmeTor(
            onClick = onCancelButtonClick,
            modifier = Modifier.padding(
                vertical = theme.spacing.small
            ),
            buttonStyle = ButtonColors.Secondary,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            buttonText = StringLoader(ResourceIds.cancelDeleteButton),
            contentDescription = StringLoader(ResourceIds.cancelDeleteButton).toString(),
            buttonLabel = TorlaDexConfigurationTags().getCancelDeleteButton()
        )
    }
    // The Unit key runs this effect once, when the screen enters composition, and not again on
    // recomposition. If the screen leaves composition within 200 ms, the coroutine is cancelled
    // and focus is never requested.
    LaunchedEffect(Unit) {
        delay(timeMillis = 200)
        focusRequester.requestFocus()
    }
}

/**
 * Builds the title with bankName substituted, then ". ", then the description. For example, a
 * title T and a description D give "T. D".
 */
@Composable
private fun getConfirmDeletingBankContentDescription(
    bankName: CharSequence
): CharSequence = buildString {
    append(
        StringLoader(
            ResourceIds.confirmDeleteBankTitle,
            StringReplacement.value().setValue(
                bankName
            )
        )
    )
    append(". ")
    append(StringLoader(ResourceIds.confirmDeleteBankDescription))
}
