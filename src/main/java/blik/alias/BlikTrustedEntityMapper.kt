/*
 * Converts each TrustedEntity value to a fixed uppercase label equal to its constant name; the
 * exhaustive when forces a new branch for any added value.
 */
package blik.alias

import com.calnono.one.pl.blik.domain.model.BlikTransactionModel.TrustedEntity

object BlikTrustedEntityMapper {
    fun toLabel(aliasEntity: TrustedEntity): String =
        when (aliasEntity) {
            TrustedEntity.BROWSER -> "BROWSER"
            TrustedEntity.DEVICE -> "DEVICE"
            TrustedEntity.SHOP -> "SHOP"
            TrustedEntity.NONE -> "NONE"
        }
}
