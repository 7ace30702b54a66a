/*
 * Holds an optional bank with its account and card lists, each defaulting to null.
 */
package app.elrevia

data class GpLorroRenProductModel(
    val bank: OtherBankModel? = null,
    val accounts: LorroRenListModel? = null,
    val cards: CardLorroRenList? = null
)
