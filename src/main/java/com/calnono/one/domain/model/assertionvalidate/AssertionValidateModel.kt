/*
 * Pairs a required token with token data that may be null.
 */
package com.calnono.one.domain.model.assertionvalidate

data class AssertionValidateModel(
     val token: String,
     val tokenData: String?
)
