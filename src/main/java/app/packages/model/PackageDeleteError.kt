/*
 * Closed set of delete failures: a wrapped typed error, an unknown error, or no data.
 */
package app.packages.model

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed interface PackageDeleteError {
    data class GeneralError(val packageErrorWithTypeModel: PackageErrorWithType) : PackageDeleteError
    object UnknownError : PackageDeleteError
    object NoDataError : PackageDeleteError
}
