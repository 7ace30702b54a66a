/*
 * Carries a batch date, batch id and timestamp as one request value.
 */
package app.batch

data class PackageDeleteRequestModel(
    val batchDate: String,
    val batchId: Long,
    val timestamp: Long
)
