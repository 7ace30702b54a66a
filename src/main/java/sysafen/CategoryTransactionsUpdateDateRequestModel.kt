package sysafen

/**
 * Request parameters for updating the date of transactions.
 */
data class CategoryTransactionsUpdateDateRequestModel(
    val updateDate: String?,
    val transactionId: List<String>?
) {
    /**
     * Prints the TorlaDex-prefixed label; null fields appear as the text null.
     */
    override fun toString(): String {
        return "TorlaDexCategoryTransactionsUpdateDateRequestModel(updateDate=$updateDate, transactionId=$transactionId)"
    }
}
