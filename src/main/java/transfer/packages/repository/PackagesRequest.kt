package transfer.packages.repository

import java.util.Date

/**
 * Asks PackagesRepository.fetchPackages for the scheduled transfers up to [date] (the repository adds one day).
 */
data class PackagesRequest(val date: Date)
