/*
 * Mutable data holder implementing SpecialPricesInfo that groups the transfer type, bank
 * identifier type, auto FX type and recipient country with an optional BIC or SWIFT code and an
 * optional offer.
 */
package app.transfer.model

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferNoSepaAutoFxType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.CountryInfoModel

/**
 * showSpecialPrices defaults to false here, overriding the interface's true default. Because every
 * property is a var, equals and hashCode change when a field is reassigned.
 */
data class SpecialPricesNoSepaAutoFxResponse(
    override var showSpecialPrices: Boolean = false,
    var transferType: TransferSepaTypeModel,
    var bankIdentifierModelType: BankIdentifierModelType,
    var autoFxType: TransferNoSepaAutoFxType,
    var bicSwift: String?,
    var recipientCountry: CountryInfoModel,
    var offer: Offer?
) : SpecialPricesInfo
