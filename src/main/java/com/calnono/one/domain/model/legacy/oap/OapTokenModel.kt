/*
 * Wraps a single oap token string in an immutable data class.
 */
package com.calnono.one.domain.model.legacy.oap

data class OapTokenModel(
    val oapToken: String
)
