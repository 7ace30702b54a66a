/*
 * Domain-level bank account. toSourceAccountModel keeps only name, type, sequenceNumber and
 * number, which it passes as iban. It drops id, the default flag, available funds and currency.
 */
package blik.domain

import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikSourceAccountModel
import java.math.BigDecimal

/**
 *
 * Domain level model implementation
 *
 */
data class BlikBankAccountModel(
    val id: String,
    val name: String,
    val number: String,
    val type: Int?,
    val sequenceNumber: Int?,
    val isDefault: Boolean,
    val availableFunds: BigDecimal,
    val currencyCode: String
) {
    internal fun toSourceAccountModel() = BlikSourceAccountModel(
        name = name,
        iban = number,
        type = type,
        sequenceNumber = sequenceNumber
    )
}
