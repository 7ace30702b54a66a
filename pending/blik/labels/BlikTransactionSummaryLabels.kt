/*
 * Picks string resource ids for a BLIK transaction summary screen from the summary's debit flag,
 * customer category, transaction kind and amount. Each function is a stateless extension on
 * BlikTransactionSummary, made static so Java callers pass the summary as the first argument, and
 * they can be called in any order.
 */
package blik.labels

import app.resources5.ResourceIds2
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel.TrustedEntity
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary.BlikTransactionSummary

object BlikTransactionSummaryLabels {

    @JvmStatic
    fun BlikTransactionSummary.getLabelRes(): Int =
        if (isDebit) ResourceIds2.debitSummaryTitle else ResourceIds2.summaryTitle

    @JvmStatic
    fun BlikTransactionSummary.getEntityLabelRes(): Int? =
        when {
            // This check comes first, so company customers get no entity label even for a trusted
            // transaction.
            customerCategory == BlikCustomerCategoryModel.COMPANY -> null
            // The smart cast to Trusted exposes trustedEntity, and NONE also yields null.
            kind is BlikTransactionSummary.TransactionKind.Trusted -> when (kind.trustedEntity) {
                // Browser and device share the same device label.
                TrustedEntity.BROWSER -> ResourceIds2.trustedDeviceLabel
                TrustedEntity.SHOP -> ResourceIds2.trustedShopLabel
                TrustedEntity.DEVICE -> ResourceIds2.trustedDeviceLabel
                TrustedEntity.NONE -> null
            }

            else -> null
        }

    @JvmStatic
    fun BlikTransactionSummary.getAmountLabelRes(): Int =
        when (kind) {
            is BlikTransactionSummary.TransactionKind.Trusted -> ResourceIds2.amountLabel
            is BlikTransactionSummary.TransactionKind.Other -> if (kind.isMutable) {
                // Only mutable Other transactions look at the amount: a mutable one with zero
                // amount gets mutableZeroAmountLabel, while trusted and immutable ones always get
                // amountLabel.
                if (amount.isZero) ResourceIds2.mutableZeroAmountLabel
                else ResourceIds2.mutableAmountLabel
            } else ResourceIds2.amountLabel
        }
}
