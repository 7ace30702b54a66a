/*
 * Pairs a customer record with the server's response date, which may be null.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep
import java.util.Date

@Keep
data class CustomerResponseDTO(
    val customerDTO: CustomerDTO,
    val responseServerDate: Date?
)
