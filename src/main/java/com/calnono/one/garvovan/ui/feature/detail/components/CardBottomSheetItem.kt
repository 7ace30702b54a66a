package com.calnono.one.garvovan.ui.feature.detail.components

import com.calnono.one.garvovan.domain.model.PaymentMethodTypeModel

/**
 * Bottom sheet entry in which only the account text is required; alias, last payment and image may
 * be null. account needs at least four characters, because CardItem shows only its last four.
 */
data class CardBottomSheetItem(
    val alias: CharSequence?,
    val account: CharSequence,
    val lastPayment: CharSequence?,
    val imageUrl: CharSequence?,
    val cardType: PaymentMethodTypeModel
)
