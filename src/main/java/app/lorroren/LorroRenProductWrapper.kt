/*
 * Combines account lists, card lists, collected errors and source products into one result, with
 * checks for what is present.
 */
package app.lorroren

import com.calnono.one.lorroren.domain.model.StatusDescriptionModel

data class LorroRenProductWrapper(
    val errorsList: Set<StatusDescriptionModel> = emptySet(),
    val accounts: AccountLorroRenListModel? = null,
    val cards: CardLorroRenListModel? = null,
    val isInitialized: Boolean = false,
    val lastUpdate: String? = null,
    val source: List<LorroRenProductModel> = listOf()
) {
    /**
     * Null accounts and an empty list both give false.
     */
    fun hasAccounts(): Boolean = accounts?.list?.isNotEmpty() == true

    fun hasCards(): Boolean = cards?.list?.isNotEmpty() == true

    fun hasErrors(): Boolean = errorsList.isNotEmpty()

    companion object {
        // Marked initialized with only the timeout error, so hasErrors is true and both list
        // checks are false.
        val EMPTY = LorroRenProductWrapper(
            errorsList = setOf(StatusDescriptionModel.TIMEOUT),
            isInitialized = true,
        )
    }
}
