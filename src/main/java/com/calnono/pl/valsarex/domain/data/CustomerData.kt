/*
 * Serializable owner name and address, nested inside BankAccountData as its customer.
 */
package com.calnono.pl.valsarex.domain.data

import java.io.Serializable

data class CustomerData (
    val name: String,
    val street: String,
    val city: String
): Serializable
