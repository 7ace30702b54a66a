package transfer.packages.repository

import app.common.kotlin.Unit
import app.core.result.Result2
import app.domain.transactions.Transaction
import app.pl.model.DomainError

interface PackagesRepository {
    /**
     * Both calls report failure through the DomainError side of Result2.
     */
    fun fetchPackages(payload: StringLoader): Result2<List<Transaction>, DomainError>
    fun fetchPackageSummary(payload: AmountAndRecipientAction): Result2<Unit, DomainError>
}
