/*
 * Holds an optional display number and description for an account.
 */
package com.calnono.one.domain.model.common.omni

data class AccountIdentificationModel (
    val displayNumber: String? = null,
    val description: String? = null
)
