package com.calnono.one.garvovan.ui.feature.detail.components

import com.calnono.one.garvovan.domain.model.PaymentMethodTypeModel

/**
 * account needs at least four characters, because CardItem shows only its last four.
 */
data class CardBottomSheetItem(
    val alias: CharSequence?,
    val account: CharSequence,
    val lastPayment: CharSequence?,
    val imageUrl: CharSequence?,
    val cardType: PaymentMethodTypeModel
)
