/*
 * Groups identifier type, BIC/SWIFT code and nested bank data, all nullable and null by default.
 */
package app.sendmoney.model

import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

data class BankDetailsModel(
    var bankIdentifierType: BankIdentifierModelType? = null,
    var bicSwift: String? = null,
    var bankDataModel: BankDataModel? = null
)
