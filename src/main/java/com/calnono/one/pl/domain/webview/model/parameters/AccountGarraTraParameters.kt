package com.calnono.one.pl.domain.webview.model.parameters

import java.io.Serializable

/**
 * Serializable like every GarraTraParameters, so the input model holding it can serialize.
 */
data class AccountGarraTraParameters(
    val accountNumber: String
) : GarraTraParameters, Serializable
