/*
 * Maps a BLIK transfer type to the string resource id shown for it. Several types share one label,
 * and types without a mapping are rejected. Callers must therefore pass only the listed types, or
 * catch the IllegalArgumentException.
 */
package app.blik.transfer

import com.calnono.one.pl.blik.domain.model.codev2.TransactionTransferTypeModel
import resources.StringIds

fun TransactionTransferTypeModel.resourceIdFor(): Int {
    return when (this) {
        TransactionTransferTypeModel.TRN_TYPE_POS_PURCHASE -> StringIds.resourceIdPosPurchase
        TransactionTransferTypeModel.TRN_TYPE_POS_CASHBACK -> StringIds.resourceIdPosCashback
        TransactionTransferTypeModel.TRN_TYPE_CASH_WITHDRAWAL -> StringIds.resourceIdCashWithdrawal
        TransactionTransferTypeModel.TRN_TYPE_CASH_ADVANCE -> StringIds.resourceIdCashAdvance
        TransactionTransferTypeModel.TRN_TYPE_WEB_PURCHASE -> StringIds.resourceIdWebPurchase
        TransactionTransferTypeModel.TRN_TYPE_C2C_TRANSFER -> StringIds.resourceIdC2cTransfer
        // The POS and web PSP returns share one label, as do PAY_BY_LINK and PAY_BY_LINK_INIT. The
        // screen cannot tell these pairs apart.
        TransactionTransferTypeModel.TRN_TYPE_PSP_POS_RETURN -> StringIds.resourceIdPspReturn
        TransactionTransferTypeModel.TRN_TYPE_PSP_WEB_RETURN -> StringIds.resourceIdPspReturn
        TransactionTransferTypeModel.TRN_TYPE_PAY_BY_LINK -> StringIds.resourceIdPayByLink
        TransactionTransferTypeModel.TRN_TYPE_PAY_BY_LINK_INIT -> StringIds.resourceIdPayByLink
        TransactionTransferTypeModel.TRN_TYPE_BLIK_HCE -> StringIds.resourceIdBlikHce
        else -> throw IllegalArgumentException("Illegal Transaction type to confirm")
    }
}
