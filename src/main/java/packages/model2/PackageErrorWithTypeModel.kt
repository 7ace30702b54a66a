/*
 * Package error that carries its error type, two integer error codes and an optional HTTP code.
 */
package packages.model2

import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel

data class PackageErrorWithTypeModel(
    val packageErrorContext: PackageErrorTypeModel,
    val errorCode1: Int,
    val errorCode2: Int,
    val httpCode: String?
) {
    companion object {
        /**
         * Builds an error of the given type, GENERIC by default, with both integer codes set to -1
         * and no HTTP code.
         */
        fun create(packageErrorContext: PackageErrorTypeModel = PackageErrorTypeModel.GENERIC) =
            PackageErrorWithTypeModel(
                packageErrorContext = packageErrorContext,
                errorCode1 = -1,
                errorCode2 = -1,
                httpCode = null
            )
    }
}
