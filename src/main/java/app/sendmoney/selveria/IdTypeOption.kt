/*
 * Maps each TaxPayerModel.IdType except CLOSED to one singleton object that is both an
 * IdTypeOption and a ValidatorChain. Each chain pairs NotEmptyValidator, keyed to the shared
 * required-field resource id, with a format validator keyed to its own identification error id.
 * fromIdType turns a stored IdType into its option, and the idType getter maps it back, so the two
 * are inverses on those six values. For example, fromIdType(PASSPORT) returns Passport, whose
 * idType is PASSPORT again.
 */
package app.sendmoney.selveria

import app.common.kotlin.PairFactory
import app.resources5.ResourceIds2
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ValidatorChain
import app.validation2.AccountNumberValidator
import validation.AlphanumericMaxLengthValidator
import validation.DashedAlphanumericValidator
import validation.DigitsIdValidator
import validation.ElevenDigitChecksumValidator
import validation.NotEmptyValidator
import validation.ThreeLettersSixDigitsValidator

sealed interface IdTypeOption {

    /**
     * There is no else branch, so the when only compiles while it covers every IdTypeOption. A new
     * option object must get its IdType case here. DefaultIdTypeOption is not an IdTypeOption, so
     * it has no case here.
     */
    val idType: TaxPayerModel.IdType
        get() = when (this) {
            TaxpayerIdentificationNumber -> TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER
            NationalIdentityCard -> TaxPayerModel.IdType.NATIONAL_IDENTITY_CARD
            Passport -> TaxPayerModel.IdType.PASSPORT
            Other -> TaxPayerModel.IdType.OTHER
            SocialSecurityNumber -> TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER
            NationalBusinessRegistryNumber -> TaxPayerModel.IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER
        }

    /**
     * linkedMapOf keeps insertion order, so the not-empty check is the first entry. It is followed by
     * the check for that format.
     */
    object TaxpayerIdentificationNumber : ValidatorChain(
        linkedMapOf(
            PairFactory.create(NotEmptyValidator(), ResourceIds2.tax_transfer_other_info_page_required_field_error),
            PairFactory.create(AccountNumberValidator(), ResourceIds2.tax_transfer_other_info_page_identification_number_tin_error)
        )
    ), IdTypeOption

    /**
     * The second entry is ThreeLettersSixDigitsValidator, paired with the national identity card
     * error id.
     */
    object NationalIdentityCard : ValidatorChain(
        linkedMapOf(
            PairFactory.create(NotEmptyValidator(), ResourceIds2.tax_transfer_other_info_page_required_field_error),
            PairFactory.create(ThreeLettersSixDigitsValidator(), ResourceIds2.tax_transfer_other_info_page_identification_number_nic_error)
        )
    ), IdTypeOption

    /**
     * Passport numbers go through DashedAlphanumericValidator, which is paired with the passport
     * error id.
     */
    object Passport : ValidatorChain(
        linkedMapOf(
            PairFactory.create(NotEmptyValidator(), ResourceIds2.tax_transfer_other_info_page_required_field_error),
            PairFactory.create(DashedAlphanumericValidator(), ResourceIds2.tax_transfer_other_info_page_identification_number_passport_error)
        )
    ), IdTypeOption

    /**
     * Other uses AlphanumericMaxLengthValidator. DefaultIdTypeOption uses the same error id but
     * with TextCharactersValidator.
     */
    object Other : ValidatorChain(
        linkedMapOf(
            PairFactory.create(NotEmptyValidator(), ResourceIds2.tax_transfer_other_info_page_required_field_error),
            PairFactory.create(AlphanumericMaxLengthValidator(), ResourceIds2.tax_transfer_other_info_page_identification_number_other_error)
        )
    ), IdTypeOption

    /**
     * ElevenDigitChecksumValidator is paired with the SSN error id.
     */
    object SocialSecurityNumber : ValidatorChain(
        linkedMapOf(
            PairFactory.create(NotEmptyValidator(), ResourceIds2.tax_transfer_other_info_page_required_field_error),
            PairFactory.create(ElevenDigitChecksumValidator(), ResourceIds2.tax_transfer_other_info_page_identification_number_SSN_error)
        )
    ), IdTypeOption

    /**
     * DigitsIdValidator is paired with the EIN error id.
     */
    object NationalBusinessRegistryNumber : ValidatorChain(
        linkedMapOf(
            PairFactory.create(NotEmptyValidator(), ResourceIds2.tax_transfer_other_info_page_required_field_error),
            PairFactory.create(DigitsIdValidator(), ResourceIds2.tax_transfer_other_info_page_identification_number_EIN_error)
        )
    ), IdTypeOption

    /**
     * The companion is named Factory, so callers may write either IdTypeOption.fromIdType or
     * IdTypeOption.Factory.fromIdType.
     */
    companion object Factory {
        /**
         * With no else branch, this when expression must list every IdType value. Adding an enum
         * value therefore forces a choice here between an option and an error.
         */
        fun fromIdType(idType: TaxPayerModel.IdType): IdTypeOption = when (idType) {
            // CLOSED has no option or validator chain. error() throws IllegalStateException, so
            // callers must filter out CLOSED before calling.
            TaxPayerModel.IdType.CLOSED -> error("idType can't be CLOSED")
            TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER -> TaxpayerIdentificationNumber
            TaxPayerModel.IdType.NATIONAL_IDENTITY_CARD -> NationalIdentityCard
            TaxPayerModel.IdType.PASSPORT -> Passport
            TaxPayerModel.IdType.OTHER -> Other
            TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER -> SocialSecurityNumber
            TaxPayerModel.IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER -> NationalBusinessRegistryNumber
        }
    }
}
