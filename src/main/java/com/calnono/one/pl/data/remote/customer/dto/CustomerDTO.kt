/*
 * Carries one customer's data from the remote customer service: contact data, a main and a
 * correspondence address, identity fields and flags. Only secondName, isKid and customerContexts
 * may be absent, and they default to null.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep

@Keep
data class CustomerDTO(
    val contactData: ContactDataDTO,
    val address: AddressDTO,
    val correspondenceAddress: AddressDTO,
    val marketingSegment: String,
    val cif: Long,
    val firstName: String,
    val secondName: String? = null,
    val lastName: String,
    val dateOfBirth: String,
    val pesel: String,
    val citizenship: String,
    val smsTokenNo: String,
    val resident: Boolean,
    val bankEmployee: Boolean,
    val isKid: Boolean? = null,
    val sudeFlag: Boolean,
    val multipleContexts: Boolean,
    val amlTransactionBlock: Boolean,
    val amlDocumentStatus: String,
    val customerContexts: List<CustomerContextDTO>? = null
)
