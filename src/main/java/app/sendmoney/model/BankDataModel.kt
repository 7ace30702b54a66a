/*
 * Bank branch and address fields, all nullable with null defaults, so BankDataModel() builds an
 * empty record.
 */
package app.sendmoney.model

data class BankDataModel(
    var branchId: Int? = null,
    val branchCode: String? = null,
    var bankCountryName: String? = null,
    var bankCountryCode: String? = null,
    var bankLocality: String? = null,
    var bankAddress: String? = null,
    var bankName: String? = null,
    val shortName: String? = null
)
