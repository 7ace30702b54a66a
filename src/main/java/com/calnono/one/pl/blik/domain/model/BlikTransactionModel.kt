package com.calnono.one.pl.blik.domain.model

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Serializable, so implementations must hold only serializable fields. Sealed: a regular or a
 * recurring transaction (the summary screen tells them apart with an exhaustive when).
 */
sealed interface BlikTransactionModel : Serializable {
    val merchantId: String?
    val trustedEntity: TrustedEntity
    /**
     * Blank counts as absent, so a label of only spaces gives false.
     */
    fun hasAuthLabel(): Boolean = !authLabel.isBlank()
    val alias: String
    val amount: BigDecimal
    val date: Date
    val id: Long
    val time: Date
    val type: BlikTransactionTypeModel
    val isDeferrable: Boolean
    val authType: String
    val authLabel: String

    enum class TrustedEntity {
        BROWSER, DEVICE, SHOP, NONE
    }
}
