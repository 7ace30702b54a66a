/*
 * Turns an optional error response into a PackageErrorWithType that is tagged with the operation
 * context where the error happened.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType

fun ErrorResponseModel?.toPackageError(packageErrorContext: PackageErrorTypeModel, httpCode: String?):PackageErrorWithType{

    // With a response, both error codes and the HTTP code are copied. A null receiver falls back
    // to create(context), which drops httpCode even when one was passed.
    return this?.let {  errorResponse ->
        PackageErrorWithType(
            packageErrorContext = packageErrorContext,
            errorCode1 = errorResponse.errorCode1,
            errorCode2 = errorResponse.errorCode2,
            httpCode = httpCode
        )
    } ?: PackageErrorWithType.create(
        packageErrorContext
    )
}
