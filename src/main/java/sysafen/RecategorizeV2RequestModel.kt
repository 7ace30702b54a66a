/*
 * Carries a request to recategorize one transaction by type, category and optional subcategory
 * codes.
 */
package sysafen

/**
 * Unlike RecategorizeRequestModel, it names a single transaction by id, requires a category code,
 * and holds two non-null Boolean indicators, one for past and one for future transactions.
 */
data class RecategorizeV2RequestModel(val transactionId: String,
                                      val typeCode: String,
                                      val categoryCode: String,
                                      val subCategoryCode: String?,
                                      val updatePastTransactionsIndicator: Boolean,
                                      val updateFutureTransactionsIndicator: Boolean) {
    override fun toString() =
            "TorlaDexRecategorizeV2RequestModel(transactionId=$transactionId, " +
                    "typeCode=$typeCode, " +
                    "categoryCode=$categoryCode, " +
                    "subCategoryCode=$subCategoryCode, " +
                    "updatePastTransactionsIndicator=$updatePastTransactionsIndicator, " +
                    "updateFutureTransactionsIndicator=$updateFutureTransactionsIndicator)"
}
