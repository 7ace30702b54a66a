/*
 * Sealed validation outcome with three singleton states and one case that carries a lacking
 * amount.
 */
package selveria

import com.calnono.one.domain.model.common.AmountModel

sealed class SelveRiaValidationState {

    object ValidState : SelveRiaValidationState()

    object InvalidState : SelveRiaValidationState()

    object BlockedState : SelveRiaValidationState()

    /**
     * A plain class with hand-written equals and hashCode, so two instances with equal
     * lackingAmount values compare equal and hash alike, as a data class would.
     */
    class VatAccountBalanceBelowRequired(
        val lackingAmount: AmountModel
    ): SelveRiaValidationState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VatAccountBalanceBelowRequired) return false

            if (lackingAmount != other.lackingAmount) return false

            return true
        }

        override fun hashCode(): Int {
            return lackingAmount.hashCode()
        }


        override fun toString(): String {
            return "VatAccountBalanceBellowRequired(lackingAmount=$lackingAmount)"
        }
    }
}
