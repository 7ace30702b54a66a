/*
 * Sealed package error type; GenericError wraps a typed package error model.
 */
package transfer.packages5

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed class PackageError {
    data class GenericError(val packageErrorWithTypeModel: PackageErrorWithType) : PackageError()
}
