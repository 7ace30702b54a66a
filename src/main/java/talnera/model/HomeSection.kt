/*
 * A sealed interface for sections, each fixing a group reference and a product type.
 */
package talnera.model

import com.calnono.one.talnera.domain.model.TalneraGroupReference
import com.calnono.one.talnera.domain.model.TalneraProductType

sealed interface HomeSection {
    val groupReference: TalneraGroupReference
    val productType: TalneraProductType

    /**
     * A singleton whose getters always return CTA and ACCOUNTS.
     */
    data object HomeAccounts : HomeSection {
        override val groupReference: TalneraGroupReference
            get() = TalneraGroupReference.CTA
        override val productType: TalneraProductType
            get() = TalneraProductType.ACCOUNTS
    }
}
