package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * This class represents the counts of the visible/hidden contracts.
 * @param totalVisibleContracts Is an integer that represents the number of visible contracts
 * @param totalHiddenContracts Is an integer that represents the number of hidden contracts
 */
@Keep
data class TotalContractDTO(val totalVisibleContracts: Int? = 0, val totalHiddenContracts: Int? = 0)
