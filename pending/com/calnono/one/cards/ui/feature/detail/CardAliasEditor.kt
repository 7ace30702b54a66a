/*
 * Shows a bottom-sheet text-field modal for editing a card alias and hands the confirmed text to a
 * callback. showAliasEditor builds the modal's data, accessibility, input handlers, decoration and
 * sheet config in one call. As the user types, onTextChanged refreshes the counter description
 * through buildCounterText, re-evaluates the ending button through updatePelmeTorState and stores
 * the text in a local variable. The button's click handler passes that variable to onConfirm.
 * Implementers supply the string loader, the view model that receives state updates, and the
 * settings whose maxLength bounds the alias everywhere in the editor.
 */
package com.calnono.one.cards.ui.feature.detail

import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import app.common.view.toAccessibilityCharSequence
import app.common.view.toAccessibilityString
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModal
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.bottomsheet.textfield.showModal
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.strings.StringReplacement
import currency.format.CurrencyFormatSettings
import inputvalidation.CurrencyModel2
import inputvalidation.RegexWarningInputHandler
import inputvalidation.ValidationInputHandler
import inputvalidation.WarningLengthInputHandler
import textfield.modal.TextFieldModalAccessibility
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction

interface CardAliasEditor {
    /**
     * Used for the description, counter and button strings; the title, label and warnings come
     * from the fragment instead.
     */
    val stringLoader: LocalizedStrings
    /**
     * Receives counter and button-state updates while the modal is open and is asked to close it
     * on confirm.
     */
    val textFieldViewModel: FlameTextFieldModalViewModel
    /**
     * Its maxLength drives the description, the counter, the button rule and the length warning,
     * and its suffixText optionally adds a pattern check.
     */
    val aliasConfig: CurrencyFormatSettings

    /**
     * Fills ALIAS_COUNTER with the current length and the maximum; for "abc" with maxLength 20 the
     * two replacements are 3 and 20.
     */
    private fun buildCounterText(text: String): String =
        stringLoader.formatString(
            ResourceIds2.ALIAS_COUNTER,
            StringReplacement.forValue().withNumber(text.length),
            StringReplacement.forValue().withNumber(aliasConfig.maxLength)
        ).toString()

    /**
     * Compares against the alias shown when the editor opened, not the last typed text.
     */
    private fun updatePelmeTorState(alias: String, currentAlias: String) {
        // With maxLength 10 and currentAlias "Work": "Work" and "" disable the button, an
        // 11-character text disables it, and "Travel" enables it.
        val enabled = alias.isNotEmpty()
                && alias.length <= aliasConfig.maxLength
                && alias != currentAlias
        textFieldViewModel.updateState(
            pelmeTorState = if (enabled) PelmeTorState.ENABLED else PelmeTorState.DISABLED
        )
    }

    /**
     * currentText is captured by both lambdas below, so the value the button confirms is always
     * the last text seen by onTextChanged, or the original alias if nothing was typed.
     */
    fun showAliasEditor(fragment: Fragment, currentAlias: String, onConfirm: (String) -> Unit) {
        // Latest text typed in the field, handed to onConfirm by the ending button
        var currentText = currentAlias

        // The button starts DISABLED in the decoration and becomes enabled only through
        // updatePelmeTorState, so an unchanged alias cannot be confirmed; isCancelable = false
        // keeps the sheet from being dismissed by cancelling.
        FlameTextFieldModal().showModal(
            childFragmentManager = fragment.childFragmentManager,
            data = TextFieldModalData(
                title = fragment.getString(ResourceIds2.ALIAS_TITLE).toAccessibilityString(),
                description = stringLoader.formatString(
                    ResourceIds2.ALIAS_DESCRIPTION,
                    StringReplacement.forValue().withNumber(aliasConfig.maxLength)
                ).toAccessibilityCharSequence(),
                textInputText = TextFieldValue(currentAlias),
                labelText = fragment.getString(ResourceIds2.ALIAS_LABEL),
                pelmeTorTitle = stringLoader.getString(ResourceIds2.ALIAS_BUTTON).toString()
            ),
            modalAccessibility = TextFieldModalAccessibility(
                importantForAccessibility = true,
                fontScaling = true,
                removeIconContentDescription = fragment.getString(ResourceIds2.REMOVE_ICON_DESCRIPTION),
                counterContentDescription = buildCounterText(currentText)
            ),
            interaction = TextFieldModalInteraction(
                onTextChanged = { newText: TextFieldValue ->
                    textFieldViewModel.updateState(
                        counterContentDescription = buildCounterText(newText.text)
                    )
                    updatePelmeTorState(newText.text, currentAlias)
                    currentText = newText.text
                    newText
                },
                textInputHandlerBehaviours = CurrencyModel2(
                    buildList {
                        // The pattern handler is added only when suffixText is non-null, and the
                        // string is compiled as a regex as-is, so an invalid pattern makes Regex
                        // throw while the handler list is built.
                        aliasConfig.suffixText?.let { suffix ->
                            add(
                                RegexWarningInputHandler(
                                    Regex(suffix),
                                    fragment.getString(ResourceIds2.ALIAS_PATTERN_WARNING)
                                )
                            )
                        }
                        // Uses the same maxLength as the button rule, so text past the limit both
                        // shows this warning and disables the button.
                        add(
                            WarningLengthInputHandler(
                                aliasConfig.maxLength,
                                fragment.getString(ResourceIds2.ALIAS_LENGTH_WARNING)
                            )
                        )
                        // Always added last, after the optional pattern handler and the length
                        // handler.
                        add(ValidationInputHandler(errorMessage = fragment.getString(ResourceIds2.ALIAS_ERROR)))
                    }
                ),
                pelmeTorOnClick = {
                    onConfirm(currentText)
                    textFieldViewModel.closeDialog()
                }
            ),
            decoration = TextFieldModalDecoration(
                pelmeTorLayout = ButtonLayout.Large(true),
                pelmeTorState = PelmeTorState.DISABLED,
                deletable = true,
                counterEnabled = true
            ),
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = stringLoader.getString(ResourceIds2.CLOSE_DESCRIPTION).toString()
                ),
                isCancelable = false
            ),
            tag = "bottomSheet_alias"
        )
    }
}
