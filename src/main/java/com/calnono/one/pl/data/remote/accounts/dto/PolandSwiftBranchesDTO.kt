/*
 * Holds one page of SWIFT branch entries with its paging data.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

@Keep
data class PolandSwiftBranchesDTO(
    val swiftBranchList: List<PolandSwiftBranchesDetailDTO>,
    val page: PolandPageDTO
)
