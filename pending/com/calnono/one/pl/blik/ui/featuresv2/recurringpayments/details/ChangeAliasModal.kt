/*
 * Opens a bottom sheet with a text field prefilled with the current alias, using localized strings
 * for the title, description, label and save button. Every text change is copied into a local
 * variable and reported to onTextChanged. Pressing the save button hands the latest value to
 * onSaveButtonClick. Input runs through three handlers: a regex whose pattern is loaded from a
 * string resource, a validation handler with an error message, and a length check capped at 70
 * characters. The sheet is attached to the fragment's childFragmentManager under a fixed tag.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details

import app.common.view.toAccessibilityCharSequence
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModal
import com.calnono.flame.components.view.v2.bottomsheet.textfield.showModal
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import inputhandling.InputHandlerBehaviours
import inputvalidation.ExceededLengthInputHandler
import inputvalidation.RegexValidationInputHandler
import inputvalidation.ValidationInputHandler
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction

/**
 * Modal with a text input to change the alias name of a recurring payment
 *
 * @receiver [Fragment] used to get childFragmentManager
 * @param currentAlias current alias name of a recurring payment
 * @param stringLoader localized strings provider
 * @param onTextChanged invoked when the alias name is changed
 * @param onSaveButtonClick invoked when the user presses confirmation button
 */
fun Fragment.showFlameTextFieldModal(
    currentAlias: String,
    stringLoader: LocalizedStrings,
    onTextChanged: (String) -> Unit,
    onSaveButtonClick: (newAlias: String) -> Unit
) {
    // Both lambdas below capture this local: text changes overwrite it and the save click reads
    // it. Saving without typing sends the unchanged currentAlias; after typing, for example, "Gym"
    // it sends "Gym".
    var newAlias = currentAlias
    // The text-change lambda returns the TextFieldValue it received unchanged, after updating
    // newAlias. The allowed characters come from a resource string, so changing the pattern means
    // changing that resource, not this code. The save button is declared ENABLED, the field is
    // deletable and shows a counter. isCancelable is false, but a close content description is
    // still supplied.
    FlameTextFieldModal().showModal(
        childFragmentManager = childFragmentManager,
        textFieldModalData = TextFieldModalData(
            title = stringLoader.getString(ResourceIds2.recurring_payment_alias_modal_title)
                .toAccessibilityCharSequence(),
            description = stringLoader.getString(ResourceIds2.recurring_payment_alias_modal_description)
                .toAccessibilityCharSequence(),
            textInputText = TextFieldValue(
                text = currentAlias,
            ),
            labelText = stringLoader.getString(ResourceIds2.recurring_payment_alias_label).toString(),
            pelmeTorTitle = stringLoader.getString(ResourceIds2.recurring_payment_alias_save).toString(),
        ),
        textFieldModalInteraction = TextFieldModalInteraction(
            onTextChanged = {
                newAlias = it.text
                onTextChanged(it.text)
                it
            },
            textInputHandlerBehaviours = InputHandlerBehaviours(
                listOf(
                    RegexValidationInputHandler(
                        Regex(
                            stringLoader.getString(ResourceIds2.recurring_payment_alias_pattern).toString()
                        )
                    ),
                    ValidationInputHandler(
                        errorMessage = stringLoader.getString(ResourceIds2.recurring_payment_alias_validation_error).toString()
                    ),
                    ExceededLengthInputHandler(
                        maxLength = 70,
                        errorMessage = stringLoader.getString(ResourceIds2.recurring_payment_alias_too_long_error).toString()
                    )
                )
            ),
            pelmeTorOnClick = {
                onSaveButtonClick(newAlias)
            }
        ),
        textFieldModalDecoration = TextFieldModalDecoration(
            pelmeTorLayout = ButtonLayout.Large(true),
            pelmeTorState = PelmeTorState.ENABLED,
            deletable = true,
            counterEnabled = true,
        ),
        bottomSheetConfig = BottomSheetConfig(
            type = SheetStateType.CollapsedState,
            isCancelable = false,
            contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                closeContentDescription = stringLoader.getString(
                    ResourceIds2.common_talkback_icon_close
                ).toString()
            )
        ),
        tag = "recurring_payment_change_alias_modal_tag"
    )
}
