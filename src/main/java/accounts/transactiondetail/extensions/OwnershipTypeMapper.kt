/*
 * Maps an ownership value to the string resource id of its label, or to null when it has none.
 */
package accounts.transactiondetail.extensions

import app.account2.AccountNameSource
import app.resources5.ResourceIds2
import com.calnono.one.accounts.domain.model.CoreOwnershipType

object OwnershipTypeMapper {

    /**
     * Any value not matched by a listed constant falls to else and yields null, so callers must
     * handle a missing label.
     */
    fun toLabelResId(ownershipDomainType: AccountNameSource): Int? = when (ownershipDomainType) {
        CoreOwnershipType.HOLDER -> ResourceIds2.ownershipHolder
        CoreOwnershipType.ADDITIONAL_MEMBER -> ResourceIds2.ownershipAdditionalMember
        CoreOwnershipType.LEGAL_REPRESENTATIVE -> ResourceIds2.ownershipRepresentative
        CoreOwnershipType.AUTHORIZED -> ResourceIds2.ownershipAuthorized
        CoreOwnershipType.ATTORNEY -> ResourceIds2.ownershipAttorney
        CoreOwnershipType.BENEFICIARY -> ResourceIds2.ownershipBeneficiary
        // Shares its label with LEGAL_REPRESENTATIVE, so both show the same text.
        CoreOwnershipType.REPRESENTATIVE -> ResourceIds2.ownershipRepresentative
        CoreOwnershipType.TUTOR -> ResourceIds2.ownershipTutor
        else -> null
    }
}
