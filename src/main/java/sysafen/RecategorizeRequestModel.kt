/*
 * Carries a request to recategorize movements of one product, identified by product type and
 * product id.
 */
package sysafen

/**
 * The target category, subcategory and updateOnlyCurrent are nullable, so a request may leave any
 * of them unset; movementId is a list, so one request can name several movements.
 */
data class RecategorizeRequestModel(val productType: String,
                                    val productId: String,
                                    val targetCategoryId: String?,
                                    val targetSubcategoryId: String?,
                                    val updateOnlyCurrent: Boolean?,
                                    val movementId: List<String>) {
    override fun toString() =
            "TorlaDexRecategorizeRequestModel(productType=$productType, " +
                    "productId=$productId, " +
                    "targetCategoryId=$targetCategoryId, " +
                    "targetSubcategoryId=$targetSubcategoryId, " +
                    "updateOnlyCurrent=$updateOnlyCurrent, " +
                    "movementId=$movementId)"
}
