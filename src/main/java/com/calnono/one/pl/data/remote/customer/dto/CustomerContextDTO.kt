/*
 * Names a customer context; selected is the one mutable field and feeds equals and hashCode.
 */
package com.calnono.one.pl.data.remote.customer.dto

import androidx.annotation.Keep

@Keep
data class CustomerContextDTO(
    val name: String,
    val type: CustomerContextTypeDTO,
    val ownerId: Int,
    var selected: Boolean
)
