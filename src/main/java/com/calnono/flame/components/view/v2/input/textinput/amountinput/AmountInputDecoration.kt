/*
 * Sets the look and keyboard of an amount input by passing fixed choices up to
 * TextInputDecoration: no counter, an animatable label, the theme's sizeSpacing02 vertical
 * padding, and the amount text style for the field's current state.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputType

/**
 * keyboardType defaults to Text, so a caller wanting a numeric keypad must pass one; it and
 * imeAction reach the field only through the KeyboardOptions built in the supertype call.
 */
data class AmountInputDecoration(
    private val amountInputType: AmountInputType = AmountInputType.Normal,
    val currencyType: CurrencyType = CurrencyType.None,
    override val type: TextInputType = TextInputType.Enabled,
    override val isHelpEnabled: Boolean = false,
    override val customVisualTransformation: VisualTransformation,
    override val endImageNeedsExtraPadding: Boolean = false,
    override val customBasicTextFieldModifier: Modifier = Modifier,
    private val imeAction: ImeAction = ImeAction.Default,
    private val keyboardType: KeyboardType = KeyboardType.Text
) : TextInputDecoration(
    verticalContentPadding = { it.spacing.sizeSpacing02 },
    isCounterEnabled = false,
    isLabelAnimatable = true,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
    customTextFieldStyle = { styles, state -> styles.amount(state) },
    endImageNeedsExtraPadding = endImageNeedsExtraPadding,
)
