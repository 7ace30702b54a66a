/*
 * Identifies a transaction split to delete by id and product type.
 */
package sysafen

data class TorlaDexCategoryTransactionDeleteSplitRequestModel(val splitId: String, val productType: String)
