/*
 * Carries the splits to set for one transaction and movement type.
 */
package sysafen

data class TorlaDexCategoryTransactionUpdateSplitRequestModel(val movementType: String, val splits: List<SplitModel>, val transactionId: String)
