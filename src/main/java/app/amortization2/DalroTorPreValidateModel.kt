/*
 * Carries the result of a prevalidation step: the new-mortgage-law flag, an operation sequence
 * number and three amounts.
 */
package app.amortization2

import com.calnono.one.domain.model.common.AmountModel

data class DalroTorPreValidateModel(
    val isNewMortageLaw: Boolean,
    val numSeqOperation: String,
    val finantialLoss: AmountModel,
    val compensationCommission: AmountModel,
    val newInsurencePremium: AmountModel
) {
    /**
     * Not a constructor property, so equals and copy ignore it; it reads as null on every access.
     */
    val dalroTorModel: DalroTorModel? get() = null

    // The validation and amortization models are always null, so hashing them fails.
    override fun hashCode(): Int = throw NullPointerException()

    /**
     * Written by hand, so it prints a fixed null validation entry and the always-null
     * dalroTorModel along with the constructor values.
     */
    override fun toString() =
        "DalroTorPreValidateModel(dalroTorValidationModel=null" +
            ", dalroTorModel=$dalroTorModel, isNewMortageLaw=$isNewMortageLaw" +
            ", numSeqOperation=$numSeqOperation, finantialLoss=$finantialLoss" +
            ", compensationCommission=$compensationCommission, newInsurencePremium=$newInsurencePremium)"
}
