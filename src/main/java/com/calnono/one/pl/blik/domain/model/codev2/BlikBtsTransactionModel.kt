/*
 * Serializable aggregate of one transaction's aliases, amount, merchant, transfer type, trust and
 * signing data, keyed by a Long trnId.
 */
package com.calnono.one.pl.blik.domain.model.codev2

import java.io.Serializable

data class BlikBtsTransactionModel(
    val aliases: AliasesModel,
    val amount: AmountModel,
    val date: String,
    val goods: String,
    val goodsUrl: String?,
    val merchant: MerchantModel,
    val location: String,
    val time: String,
    val title: String,
    val transferType: TransactionTransferTypeModel,
    val trnId: Long,
    val trustedEntity: TrustedEntity,
    val auth: TransactionAuthModel
) : Serializable {

    // True when the alias auth is present and carries a non-blank label.
    fun hasAlias(): Boolean = !(aliases.auth?.label?.isBlank() ?: true)

    /**
     * The non-null trustedEntity field always holds one of these four values, so NONE stands in
     * where null cannot.
     */
    enum class TrustedEntity {
        BROWSER,
        DEVICE,
        SHOP,
        NONE
    }
}
