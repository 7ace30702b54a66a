/*
 * Lists the three cost-cover values that PackageSwiftDataDTO.cost may hold.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
enum class PackageTransactionCoverCostDTO {
    BEN,
    OUR,
    SHA
}
