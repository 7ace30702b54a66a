/*
 * One payment method on a merchant; its description and last payment date may be null.
 */
package com.calnono.one.lanvilix.data.feature.dto

import androidx.annotation.Keep

@Keep
data class LanviLixPaymentMethodDTO (
    val imgCode: String,
    val maskedId: String,
    val type: String,
    val typeDescription: String?,
    val lastPaymentDate: String?
)
