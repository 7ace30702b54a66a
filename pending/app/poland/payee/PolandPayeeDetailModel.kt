/*
 * Holds the details of one payee. The shared transfer fields are passed up to TransferBeneficiary,
 * and Poland-specific data such as the address, title, currency, stamp, nip and branch code are
 * added here.
 */
package app.poland.payee

import app.sendmoney.model.BankDetailsModel
import app.sendmoney.model.TransferBeneficiary
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

/**
 * transferAmount is private, so it goes to TransferBeneficiary but is not a property of this
 * class. isNipVisible is the only var and can change after construction. Unset optional fields are
 * null, isSepa defaults to true, and isTrusted and isInternal default to false.
 */
data class PolandPayeeDetailModel(
    override val alias: String?,
    override val name: String?,
    override val accountDestination: String,
    override val payeeId: String,
    private val transferAmount: AmountModel,
    override val countryCode: String,
    override val typeAccount: BankIdentifierModelType,
    override val bankDetails: BankDetailsModel? = null,
    override val isSepa: Boolean = true,
    override val isTrusted: Boolean = false,
    override val isBankLogoVisible: Boolean,
    val address: String? = null,
    val title: String? = null,
    val currency: CurrencyModel,
    val stamp: Int,
    val isEditEnabled: Boolean,
    val nip: String? = null,
    var isNipVisible: Boolean = false,
    val branchCode: Int? = null,
    val isInternal: Boolean = false
) : TransferBeneficiary(
    alias, name, accountDestination, payeeId, transferAmount,
    countryCode, typeAccount, bankDetails, isSepa, isTrusted, isBankLogoVisible
)
