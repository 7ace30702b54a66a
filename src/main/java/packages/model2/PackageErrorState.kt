/*
 * Package error states, where GenericError defaults to a GENERIC error model with codes set to -1.
 */
package packages.model2

sealed class PackageErrorState {
    data class GenericError(
        val errorResponse: PackageErrorWithTypeModel = PackageErrorWithTypeModel.create()
    ) : PackageErrorState()
}
