/*
 * Wraps a single optional unit-linked object, which is null when absent.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CustomerUnitLinkedItemDTO(
    val unitLinked: CustomerUnitLinkedDTO? = null,
)
