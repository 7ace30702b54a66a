/*
 * Builds fixed English accessibility labels for the tax transfer form. Every label starts with
 * PREFIX. Input-field labels depend on the TaxFormStep subtype, and button labels depend on the
 * IdType.
 */
package app.selveria.accessibility

import app.taxform.TaxFormStep
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel.IdType

object SelveRiaAccessibilityLabels {

    /**
     * Only FormStep and CompositeStep have labels; any other step throws IllegalStateException
     * through error().
     */
    fun inputFieldLabel(itemType: TaxFormStep): String =
        when (itemType) {

            is TaxFormStep.FormStep -> TAX_AUTHORITY_LABEL

            is TaxFormStep.CompositeStep -> TAXPAYER_ACCOUNT_LABEL

            else -> error("$itemType is not an input")
        }

    /**
     * The six listed IdType values each get a button label; any other value throws
     * IllegalStateException.
     */
    fun idTypeButtonLabel(idType: IdType) =
        when (idType) {
            IdType.NATIONAL_IDENTITY_CARD -> "$PREFIX ID card button"
            IdType.OTHER -> "$PREFIX Other button"
            IdType.PASSPORT -> "$PREFIX Passport button"
            IdType.SOCIAL_SECURITY_NUMBER -> "$PREFIX PESEL button"
            IdType.TAXPAYER_IDENTIFICATION_NUMBER -> "$PREFIX NIP button"
            IdType.NATIONAL_BUSINESS_REGISTRY_NUMBER -> "$PREFIX REGON button"
            else -> error("$idType is not selectable")
        }

    private const val PREFIX = "[TAX_TRANSFER]"

    private const val TAX_AUTHORITY_LABEL = "$PREFIX Tax authority name field"

    private const val TAXPAYER_ACCOUNT_LABEL = "$PREFIX Taxpayer account number field"
}
