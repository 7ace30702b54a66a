package packageaction

import app.transactions2.PackageTransactionTransactionDateModel

/**
 * Names the transaction a package action (cancelling it) applies to by its key: id and date.
 */
data class PackageActionRequest(
    val key: PackageTransactionTransactionDateModel
)
