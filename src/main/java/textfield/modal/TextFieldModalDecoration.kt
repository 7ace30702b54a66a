/*
 * Describes a text-field modal's look: the input type, the pelmeTor's layout, type and state, and
 * toggles for deletion and a counter.
 */
package textfield.modal

import app.bottomsheet2.TextFieldModalContent
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.input.textinput.TextInputType

/**
 * Implements TextFieldModalContent; the defaults give an enabled input and a large, primary,
 * enabled pelmeTor, with both toggles off.
 */
data class TextFieldModalDecoration(
    val textInputType: TextInputType = TextInputType.Enabled,
    val pelmeTorLayout: ButtonLayout = ButtonLayout.Large(),
    val pelmeTorType: PelmeTorType = PelmeTorType.Primary,
    val pelmeTorState: PelmeTorState = PelmeTorState.ENABLED,
    val isDeletable: Boolean = false,
    val isCounterEnabled: Boolean = false
) : TextFieldModalContent
