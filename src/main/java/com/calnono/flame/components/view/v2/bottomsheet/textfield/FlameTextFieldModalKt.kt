/*
 * Shows the text field modal through the given FragmentManager, then copies the supplied data,
 * accessibility, interaction, decoration and bottom sheet config onto the same instance. It
 * returns that instance so callers can chain further calls.
 */
package com.calnono.flame.components.view.v2.bottomsheet.textfield

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import textfield.modal.TextFieldModalAccessibility
import textfield.modal.TextFieldModalData
import textfield.modal.TextFieldModalDecoration
import textfield.modal.TextFieldModalInteraction

internal fun FlameTextFieldModal.showModal(
    fragmentManager: FragmentManager,
    data: TextFieldModalData,
    accessibility: TextFieldModalAccessibility = TextFieldModalAccessibility(),
    interaction: TextFieldModalInteraction = TextFieldModalInteraction(),
    decoration: TextFieldModalDecoration = TextFieldModalDecoration(),
    config: BottomSheetConfig = BottomSheetConfig(),
    tag: String = "FlameTextFieldModal",
): FlameTextFieldModal = apply {
    // show is called before any property is assigned.
    show(fragmentManager, tag)

    // The parameter names differ from the properties: accessibility goes to inputState, data to
    // textFieldState, interaction to callbacks and decoration to inputOptions.
    inputState = accessibility
    textFieldState = data
    callbacks = interaction
    inputOptions = decoration
    this.config = config
}
