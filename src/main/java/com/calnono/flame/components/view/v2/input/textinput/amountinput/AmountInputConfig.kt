/*
 * Holds the click, focus and amount-change callbacks, the interaction and focus objects and the
 * text controller for an amount input, and builds its handler chain. checkInputHandlers wraps the
 * given formatter in a handler and puts it at the head of the list, appends the handlers of the
 * optional behaviours model, and returns a new model over that list.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput

import money.input.DecimalFormatter as AmountFormatter
import inputvalidation.CurrencyModel2 as CurrencyModel
import inputvalidation.AmountInputHandler as AmountFormatInputHandler
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester
import com.calnono.flame.components.view.v2.input.textinput.FormattedTextInputController
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import java.math.BigDecimal

class AmountInputConfig(
    override val helpOnClick: (() -> Unit)? = null,
    override val iconLeftOnClick: (() -> Unit)? = null,
    override val iconRightOnClick: (() -> Unit)? = null,
    val onAmountChanged: ((BigDecimal) -> Unit)? = null,
    override val onFocusChanged: ((Boolean) -> Unit)? = null,
    override val interactionSource: MutableInteractionSource = MutableInteractionSource(),
    private val amountInputHandlerBehaviours: CurrencyModel? = null,
    override val focusRequester: FocusRequester = FocusRequester(),
    override val textInputController: FormattedTextInputController = FormattedTextInputController()
) : TextInputInteraction() {

    // The formatting handler goes first, followed by any configured behaviours.
    fun checkInputHandlers(amountFormatter: AmountFormatter): CurrencyModel {
        val amountInputHandler = buildList {
            add(AmountFormatInputHandler(amountFormatter))
            // With no behaviours configured, the list holds only the formatting handler, so the
            // result always has at least one handler.
            addAll(amountInputHandlerBehaviours?.handlers ?: emptyList())
        }

        // Each call builds a new model.
        return CurrencyModel(amountInputHandler)
    }
}
