/*
 * Bundles a phone input's optional event hooks, a debounce time (450 ms by default) and a text
 * input handler. It is open, so subclasses can override any of them.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

import inputvalidation.CurrencyModel2 as CurrencyModel

open class PhoneInputCallbacks(
    open val customDebounceTimeMs: Long = 450L,
    open val onPrefixClicked: ((String) -> Unit)? = null,
    open val onHelpIconClicked: (() -> Unit)? = null,
    open val onTextChanged: ((String, String) -> Unit)? = null,
    open val textInputHandlerBehaviours: CurrencyModel? = null,
) {
    companion object {
        private val DEFAULT: PhoneInputCallbacks = PhoneInputCallbacks()
        fun getDefault() = DEFAULT
    }
}
