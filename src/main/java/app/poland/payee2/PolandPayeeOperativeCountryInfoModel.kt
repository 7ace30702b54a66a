/*
 * Holds editable payee form state: address, title and NIP, branch details, and validation and
 * display flags. Defaults give a domestic payee with NIP marked valid but hidden, and address and
 * title not yet valid.
 */
package app.poland.payee2

import app.common.CommonMarker

data class PolandPayeeOperativeCountryInfoModel(
    var payeeAddress: String? = null,
    var payeeTitle: String? = null,
    var payeeNip: String? = null,
    var validatedRecipient: Boolean = false,
    var validatedNip: Boolean = true,
    var branchCodeSwift: String? = null,
    var branchCode: Int? = null,
    var branchId: Int? = null,
    var branchName: String? = null,
    var isInternal: Boolean = false,
    var showNip: Boolean = false,
    val isDomestic: Boolean = true,
    var lockBicSwift: Boolean = false,
    var ibanInvalid: Boolean = false,
    var isAddressValid: Boolean = false,
    var isTitleValid: Boolean = false
) : CommonMarker
