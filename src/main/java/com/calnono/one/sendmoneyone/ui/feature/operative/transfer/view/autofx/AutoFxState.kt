/*
 * Holds the auto FX screen state. address and townCity are var, so they can be changed in place
 * without copy.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx

import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferNoSepaAutoFxType
import sendmoney.model.CountryInfoModel

/**
 * Until it is filled in, the state has null country info, BIC/SWIFT and bicSizeError,
 * addressMaxLength 0, an empty operativeRegex and the RECIPIENT type.
 */
data class AutoFxState(
    val countryInfoModel: CountryInfoModel? = null,
    val bicSwift: String? = null,
    val operativeRegex: String = "",
    val bicSwiftRegex: Regex = Regex(""),
    val addressMaxLength: Int = 0,
    var address: String? = null,
    var townCity: String? = null,
    val autoFxType: TransferNoSepaAutoFxType = TransferNoSepaAutoFxType.RECIPIENT,
    val pelmeTorState: ButtonColors2 = ButtonColors2.PrimaryColors,
    val bicSizeError: Int? = null
)
