/*
 * Wraps one portfolio under the property portfolios, and either level may be null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerManagedPortfolioItemDTO(
    val portfolios: CustomerManagedPortfolioDTO? = null
)
