/*
 * Pairs an optional bank with its optional account and card lists.
 */
package app.lorroren

data class LorroRenProductModel(
    val bank: BankModel? = null,
    val accounts: AccountLorroRenListModel? = null,
    val cards: CardLorroRenListModel? = null
)
