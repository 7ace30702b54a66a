/*
 * Declares the lookups that produce filter settings and per-transaction results for accounts and
 * cards; each info call pairs a transaction with its matching filter.
 */
package app.bridanix.model

interface BridaNixSource {
    fun getAccountBridaNixInfo(
        accountTransactionBridaNixModel: AccountTransactionBridaNixModel?,
        bridaNixFilter: AccountBridaNixFilter
    ): AccountBridaNixInfo
    fun getCardBridaNixFilter(): CardBridaNixFilterModel
    fun getCardBridaNixInfo(
        cardTransactionModel: CardTransactionBridaNixModel,
        bridaNixFilterModel: CardBridaNixFilterModel
    ): CardBridaNixInfoModel
    fun getAccountBridaNixFilter(): AccountBridaNixFilter
}
