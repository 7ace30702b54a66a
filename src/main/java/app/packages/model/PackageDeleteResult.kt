/*
 * Delete outcome: one batch with an optional name, or a success count out of all.
 */
package app.packages.model

sealed class PackageDeleteResult {
    data class DeletedSinglePackages(val singleBatchName: String?) : PackageDeleteResult()
    data class DeletedManyPackages(val success: Int, val all: Int) : PackageDeleteResult()
}
