/*
 * Immutable record of one signing event, with its time and state kept as strings.
 */
package packages.model

data class PackageSignHistoryModel(
    val signApplicationId: Long,
    val signLoginId: Long,
    val signLoginName: String,
    val signResult: Int,
    val signTime: String,
    val signTrnState: String
)
