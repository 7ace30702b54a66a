/*
 * Maps each tax payer id type to the string resource for its label. The when is used as an
 * expression with no else, so its seven branches cover every IdType constant, and a new constant
 * fails compilation here until it gets a label.
 */
package minezo

import androidx.annotation.StringRes
import resources.R
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel.IdType

@StringRes
fun TaxPayerModel.IdType.toLabelResId(): Int = when (this) {
    IdType.SOCIAL_SECURITY_NUMBER ->
        R.string.payerIdLabelSocialSecurityNumber
    IdType.TAXPAYER_IDENTIFICATION_NUMBER ->
        R.string.payerIdLabelTaxPayerIdentificationNumber
    IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER ->
        R.string.payerIdLabelNationalBusinessRegistryNumber
    IdType.NATIONAL_IDENTITY_CARD ->
        R.string.payerIdLabelNationalIdentityCard
    IdType.PASSPORT ->
        R.string.payerIdLabelPassport
    IdType.OTHER ->
        R.string.payerIdLabelOther
    IdType.CLOSED ->
        R.string.payerIdLabelClosed
}
