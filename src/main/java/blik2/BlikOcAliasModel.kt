/*
 * Describes an alias with its label, type, optional expiry date, trust flag and optional acquirer
 * and merchant ids, and its companion builds a device alias with fixed defaults.
 */
package blik2

import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import java.util.Date

data class BlikOcAliasModel(
    val alias: String,
    val aliasLabel: String,
    val aliasType: BlikOcAliasTypeModel,
    val expirationDate: Date?,
    val isTrusted: Boolean,
    val acquirerId: Int?,
    val merchantId: String?
) {
    companion object BlikOcObvaZa {
        /**
         * Builds an untrusted MD alias with blank alias text and no expiry, acquirer or merchant;
         * a null label becomes "device name".
         */
        fun createDeviceAlias(label: String?): BlikOcAliasModel =
            BlikOcAliasModel(
                alias = "",
                aliasLabel = label ?: "device name",
                aliasType = BlikOcAliasTypeModel.MD,
                expirationDate = null,
                isTrusted = false,
                acquirerId = null,
                merchantId = null
            )
    }
}
