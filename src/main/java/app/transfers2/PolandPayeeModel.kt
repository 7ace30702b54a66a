/*
 * Payee data for a transfer: the nine inherited fields go straight to the Beneficiary constructor
 * in the same order, while transaction title, nip, address and country code are optional extras
 * kept only here.
 */
package app.transfers2

import beneficiary.Beneficiary
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType

/**
 * isTrusted defaults to false, but isBankLogoVisible has no default and must always be given.
 */
data class PolandPayeeModel(
    override val id: String,
    override val name: String,
    override val alias: String,
    override val bankIdentifierType: BankIdentifierModelType,
    override val accountDestination: String,
    override val beneficiaryName: String,
    override val currency: CurrencyModel,
    override val isTrusted: Boolean = false,
    override val isBankLogoVisible: Boolean,
    val transactionTitle: String? = null,
    val nip: String? = null,
    val address: String? = null,
    val countryCode: String? = null
) :
    Beneficiary(
        id,
        name,
        alias,
        bankIdentifierType,
        accountDestination,
        beneficiaryName,
        currency,
        isTrusted,
        isBankLogoVisible
    )
