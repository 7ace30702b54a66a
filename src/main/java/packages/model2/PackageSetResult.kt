/*
 * Result of setting packages: how many succeeded out of the total, or Empty.
 */
package packages.model2

sealed class PackageSetResult {
    data class SetManyPackages(
        val success: Int,
        val all: Int
    ) : PackageSetResult()

    object Empty : PackageSetResult()
}
