/*
 * Repository contract for packages. It fetches a list of package transactions and a package
 * summary, and each call returns a Result2 typed with DomainError.
 */
package transfer.packages.repository

import kotlin.Unit
import app.core.result.Result2
import app.domain.transactions.Transaction
import app.pl.model.DomainError

interface PackagesRepository {
    fun fetchPackages(payload: PackagesRequest): Result2<List<Transaction>, DomainError>
    fun fetchPackageSummary(payload: PackageSummaryRequest): Result2<Unit, DomainError>
}
