/*
 * Immutable UI state for a new recipient's mobile number, holding the prefix, country, raw and
 * formatted number, and the input's chevron and visual state.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.flame.components.view.v2.input.textinput.phoneinput.ChevronState
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputState

/**
 * The defaults describe an empty input: blank prefix and country, no number, an input length of 7,
 * and the chevron pointing down.
 */
data class NewRecipientMobilePhoneState(
    val phonePrefix: String = "",
    val phoneCountry: String = "",
    val phoneNumber: String? = null,
    val phoneInputLength: Int = 7,
    val phoneFormattedNumber: String? = null,
    val chevronState: ChevronState = ChevronState.POINTING_DOWN,
    val phoneInputState: FlamePhoneInputState = FlamePhoneInputState.DEFAULT,
)
