/*
 * Declares one fetchResult call returning a Result2 typed by Unit and DomainError.
 */
package packages.gateway

import app.common.kotlin.Unit
import app.core.result.Result2
import app.pl.model.DomainError

interface PackageResultProvider {
    fun fetchResult(): Result2<Unit, DomainError>
}
