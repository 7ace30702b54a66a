/*
 * Lists the transfer product kinds the UI can label, each with its display string, and converts
 * two separate domain enums into them. Product id types map to the first three entries and payment
 * types to the last three.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import androidx.annotation.StringRes
import com.calnono.one.pl.sendmoney.domain.model.transfer.PaymentTypeModel
import com.calnono.one.pl.sendmoney.domain.model.transfer.ProductIdTypeModel
import resources.StringIds

enum class PolandTransferProductIDType(@StringRes val typeName: Int) {

    PRODUCT_ID_1(StringIds.sendMoneyProductId1),
    PRODUCT_ID_28(StringIds.sendMoneyProductId28),
    PRODUCT_ID_OTHER(StringIds.sendMoneyProductIdOVST),
    PRODUCT_ID_NORMAL(StringIds.sendMoneyProductIdNormal),
    PRODUCT_ID_EXPRESS(StringIds.sendMoneyProductIdExpress),
    PRODUCT_ID_URGENT(StringIds.sendMoneyProductIdUrgent);


    companion object {
        /**
         * This when has no else branch, so it must cover every ProductIdTypeModel value; adding a
         * domain value breaks compilation here until that value is mapped.
         */
        fun fromProductIdType(status: ProductIdTypeModel) =
            when (status) {
                ProductIdTypeModel.PRODUCT_ID_1 -> PRODUCT_ID_1
                ProductIdTypeModel.PRODUCT_ID_28 -> PRODUCT_ID_28
                ProductIdTypeModel.PRODUCT_ID_OTHER -> PRODUCT_ID_OTHER
            }

        fun fromPaymentType(status: PaymentTypeModel) =
            when (status) {
                PaymentTypeModel.NORMAL -> PRODUCT_ID_NORMAL
                PaymentTypeModel.EXPRESS -> PRODUCT_ID_EXPRESS
                PaymentTypeModel.URGENT -> PRODUCT_ID_URGENT
            }
    }
}
