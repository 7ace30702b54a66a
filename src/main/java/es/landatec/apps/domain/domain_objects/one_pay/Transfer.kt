/*
 * Wraps a TransferDTO as a read-only transfer model whose properties read the DTO on each access.
 * The account and IBAN text it shows depends on the transfer type and the IBAN's country. It is
 * identified by the payee code.
 */
package es.landatec.apps.domain.domain_objects.one_pay

import annotations.MethodMarker

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sanlibrary.v3.common.dto.TransferDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.UsualTransferType

import es.landatec.apps.domain.domain_objects.common.IBAN
import es.landatec.apps.domain.extensions.getBankIconPath
import es.landatec.apps.domain.extensions.toAmountModel

/**
 * The constructor is private, so instances come only from createFromDTO.
 */
class Transfer private constructor(val transferDTO: TransferDTO): Identifiable {

    companion object {
        @MethodMarker
        @JvmStatic
        fun createFromDTO(transferDTO: TransferDTO) = Transfer(transferDTO)
    }

    val accountDestination: String
    get() {
        return transferDTO.accountDestination
    }

    val accountNumber: String
    get() {
        return when(typeAccount) {
            // IBAN-type transfers show the paper-format IBAN; every other type falls back to the
            // raw destination account.
            UsualTransferType.IBAN -> iban.ibanPapel
            else -> accountDestination
        }
    }

    val actingNumber: String
    get() {
        return transferDTO.actingNumber
    }

    val actingTypeCode: String
    get() {
        return transferDTO.actingTypeCode
    }

    val alias: String
    get() {
        // The beneficiary is used when present, otherwise the BAO name.
        return beneficiary ?: beneficiaryBAOName
    }

    val beneficiary: String?
    get() {
        return transferDTO.beneficiary
    }

    val beneficiaryBAOName: String
    get() {
        return transferDTO.beneficiaryBAOName
    }

    val concept: String
    get() {
        return transferDTO.concept
    }

    val destinationAccountDescription: String
    get() {
        return transferDTO.destinationAccountDescription
    }

    val destinationIBAN: String
    get() {
        // A Spanish IBAN is checked before the type and is shown in paper format; other IBAN-type
        // transfers get the international format.
        return when {
            iban.countryCode == "ES" -> iban.ibanPapel
            typeAccount == UsualTransferType.IBAN -> iban.ibanInternational
            else -> accountDestination
        }
    }

    val ibanShort: String
    get() {
        var iban = destinationIBAN
        // Values under four characters are fully masked.
        if (iban.length < 4) return "****"
        // Whitespace is removed before taking the last four characters, so "ES12 3456" becomes
        // "ES123456" and gives "*3456".
        return String.format("*%s", iban.trim { it <= ' ' }.replace(" ", "")
            .substring(iban.trim { it <= ' ' }.replace(" ", "").length - 4))
    }

    val iban: IBAN
    get() {
        // A new IBAN is created from the DTO on every access, including each read inside the
        // getters above.
        return IBAN.create(transferDTO.iban)
    }

    val typeAccount: UsualTransferType
    get() {
        return transferDTO.typeAccount
    }

    val transferAmount : AmountModel
    get() {
        return transferDTO.transferAmount.toAmountModel()
    }

    override val id: String
        get() = transferDTO.codPayee

    fun buildImageRelativeUrl(): String? {
        if (typeAccount == UsualTransferType.IBAN) {
            return getBankIconPath(iban.countryCode, iban.codBban)
        }
        // Transfers of any other type have no bank icon.
        return null
    }
}
