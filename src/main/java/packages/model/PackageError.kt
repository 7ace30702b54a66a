/*
 * Package error states: a singleton NoError, or GeneralError wrapping a typed error model.
 */
package packages.model

import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

sealed interface PackageError {
    object NoError : PackageError

    data class GeneralError(val packageErrorWithTypeModel: PackageErrorWithType) : PackageError
}
