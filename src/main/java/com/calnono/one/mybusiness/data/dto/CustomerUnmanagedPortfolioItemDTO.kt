package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

/**
 * Data class bridge to get the customer unmanaged portfolio item from the service
 */
@Keep
data class CustomerUnmanagedPortfolioItemDTO(
    val portfolios: CustomerUnmanagedPortfolioDTO? = null
)
