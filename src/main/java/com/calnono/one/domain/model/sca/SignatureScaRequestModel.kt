/*
 * Carries a list of string values as an immutable data holder.
 */
package com.calnono.one.domain.model.sca

data class SignatureScaRequestModel(
    val values: List<String>
)
