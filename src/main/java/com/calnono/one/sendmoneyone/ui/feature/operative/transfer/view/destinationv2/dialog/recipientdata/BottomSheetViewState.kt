/*
 * Holds the immutable state of the recipient-data bottom sheet, which is the beneficiary settings
 * plus flags for the favourite checkbox, a duplicated IBAN and a duplicated alias. isAliasValid
 * combines these flags; for example, if recipientName is three spaces, trimming leaves it empty
 * and the result is true.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.IbanSourceModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepDisplay

/**
 * Each default-built state gets its own IbanSourceModel as newRecipientType.
 */
data class BottomSheetViewState(
    val beneficiaryConfig: BeneficiaryConfig = BeneficiaryConfig.DEFAULT,
    val isFavouriteBoxChecked: Boolean = false,
    val isDuplicatedIban: Boolean = false,
    val isDuplicatedAlias: Boolean = false,
    val newRecipientType: TransferStepDisplay = IbanSourceModel()
) {
    // True when the alias is duplicated, the recipient name is blank, or a favourite has no alias
    fun isAliasValid(): Boolean = isDuplicatedAlias || beneficiaryConfig.recipientName?.trim().isNullOrEmpty() ||
        (isFavouriteBoxChecked && beneficiaryConfig.recipientAlias.isNullOrEmpty())

    /**
     * This text is labelled TransferOneRecipientDataBottomSheetViewState, not with the class name.
     */
    override fun toString(): String =
        "TransferOneRecipientDataBottomSheetViewState(beneficiaryConfig=" + beneficiaryConfig +
            ", isFavouriteBoxChecked=" + isFavouriteBoxChecked + ", isDuplicatedIban=" + isDuplicatedIban +
            ", isDuplicatedAlias=" + isDuplicatedAlias + ", newRecipientType=" + newRecipientType + ")"

    companion object {
        /**
         * This is built once, so every use shares the same IbanSourceModel instance.
         */
        val DEFAULT = BottomSheetViewState()
    }
}
