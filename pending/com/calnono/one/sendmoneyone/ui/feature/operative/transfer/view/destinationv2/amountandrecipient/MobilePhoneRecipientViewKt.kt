/*
 * Renders the mobile-phone entry for a new transfer recipient: a phone input stacked above a
 * contact-list action link. Displayed values come from recipientState (country, prefix, number,
 * input state, chevron state, max length), and text comes from uiState and LinkContactResources
 * through StringLoader. The view keeps no state of its own. Prefix taps, text edits and
 * contact-link taps are passed on to actionModel, so new values appear only when the caller
 * recomposes it with an updated recipientState.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInput
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputData
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.HelperText
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.PhoneInputCallbacks
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.BlikLimitsUiState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientMobilePhoneActionModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import designsystem.R
import app.common.view.countryFlagUrl
import iconsource.IconSource
import modifiers.withTestTag
import app.sendmoney.tracking.TransferInformationRecipientTags
import resources.LinkContactResources
import theme.FlameTheme

/**
 * All parameters are read-only inputs. tags defaults to a freshly built
 * TransferInformationRecipientTags, so callers pass it only to override the test tags.
 */
@Composable
internal fun MobilePhoneRecipientView(
    recipientState: NewRecipientMobilePhoneState,
    uiState: BlikLimitsUiState,
    actionModel: TransferRecipientMobilePhoneActionModel,
    theme: FlameTheme,
    tags: TransferInformationRecipientTags = TransferInformationRecipientTags()
) {
    // Children are stacked start-aligned, with theme.spacing.medium between the phone input and
    // the action link.
    Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // FlamePhoneInputData takes its arguments by position, in this order: flag painter,
        // country, prefix, label, number, placeholder and helper text. The flag comes from
        // countryFlagUrl(phoneCountry) and is loaded as a relative URL, so it follows the selected
        // country. HelperText carries both the normal text and the error text. onTextChanged is
        // wrapped in remember keyed on actionModel, so the same lambda instance survives
        // recompositions until actionModel changes. onPrefixClicked is passed through unchanged.
        // tags.phoneInputNumber serves as both the test tag and the label argument.
        FlamePhoneInput(
            modifier = Modifier.withTestTag(tags.phoneInputNumber),
            data = FlamePhoneInputData(
                ImageLoader.painterFromUrl(
                    imageName = countryFlagUrl(recipientState.phoneCountry),
                    resType = ImageManager.ResType.URL_RELATIVE,
                ),
                recipientState.phoneCountry,
                recipientState.phonePrefix,
                StringLoader.getString(uiState.labelText).toString(),
                recipientState.phoneNumber,
                StringLoader.getString(uiState.placeholderText).toString(),
                HelperText(
                    text = StringLoader.getString(LinkContactResources.phoneInputHelperText)
                        .toString(),
                    errorText = StringLoader.getString(LinkContactResources.phoneInputErrorHelperText)
                        .toString()
                )
            ),
            decoration = FlamePhoneInputDecoration(
                3,
                inputState = recipientState.phoneInputState,
                chevronState = recipientState.chevronState,
                maxLength = recipientState.phoneInputLength
            ),
            callbacks = PhoneInputCallbacks(
                onPrefixClicked = actionModel.onPrefixClicked,
                onTextChanged = remember(actionModel) {
                    { prefix: String, number: String -> actionModel.onPhoneInputChanged(prefix, number) }
                }
            ),
            accessibility = FlamePhoneInputAccessibility(
                fontScaling = true
            ),
            label = tags.phoneInputNumber
        )

        // Builds a link with the contact icon on the left and the contact-list text. A click calls
        // actionModel.onNewContactClicked. tags.actionLinkContactList is passed both as the text
        // argument and as the test tag. Font scaling is enabled, as it is on the phone input.
        FlameActionLink(
            data = ActionLinkDataBuilder()
                .setIcon(
                    ActionLinkIconBuilder()
                        .setIcon(IconSource.Res(R.drawable.flame__ic_contact_24))
                        .setPosition(IconPosition.LEFT)
                        .build()
                )
                .setText(
                    StringLoader.getString(LinkContactResources.transferInformationContactList)
                )
                .build(),
            text = tags.actionLinkContactList,
            modifier = Modifier.withTestTag(tags.actionLinkContactList),
            interaction = ActionLinkInteractionBuilder()
                .setOnClick(actionModel.onNewContactClicked)
                .build(),
            accessibility = ActionLinkAccessibilityBuilder()
                .setFontScaling(true)
                .build()
        )
    }
}
