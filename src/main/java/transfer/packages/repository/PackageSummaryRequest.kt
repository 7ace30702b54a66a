package transfer.packages.repository

import app.domain.transactions.Transaction

/**
 * Asks PackagesRepository.fetchPackageSummary to cancel the scheduled [transfer].
 */
data class PackageSummaryRequest(val transfer: Transaction)
