/*
 * Lists the non-SEPA cost-bearing options as UI values. Each entry holds a numeric value from 0 to
 * 2 and string resource ids for its name, description and PDF text.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.resources5.ResourceIds2
import com.calnono.one.sendmoney.domain.model.operative.transfer.PaymentCostType

enum class TransferOneNoSepaPaymentType(
    val value: Int,
    val typeName: Int,
    val typeDesc: Int,
    val typePdf: Int
) {
    BY_THE_PAYER(0, ResourceIds2.paymentByThePayerName, ResourceIds2.paymentByThePayerDesc, ResourceIds2.paymentByThePayerPdf),
    SHARED(1, ResourceIds2.paymentSharedName, ResourceIds2.paymentSharedDesc, ResourceIds2.paymentSharedPdf),
    BY_YOUR_SIDE(2, ResourceIds2.paymentByYourSideName, ResourceIds2.paymentByYourSideDesc, ResourceIds2.paymentByYourSidePdf);

    companion object {
        private val map = TransferOneNoSepaPaymentType.values().associateBy { it.value }
        /**
         * The when has no else branch, so every PaymentCostType must map here. A constant added on
         * the domain side does not compile until it gets a branch. Mapping is by matching name,
         * for example SHARED to SHARED with value 1.
         */
        fun fromPaymentCostType(status: PaymentCostType): TransferOneNoSepaPaymentType {
            return when (status) {
                PaymentCostType.BY_THE_PAYER -> BY_THE_PAYER
                PaymentCostType.SHARED -> SHARED
                PaymentCostType.BY_YOUR_SIDE -> BY_YOUR_SIDE
            }
        }
    }
}
