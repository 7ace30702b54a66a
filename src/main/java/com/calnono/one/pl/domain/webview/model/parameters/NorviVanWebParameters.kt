/*
 * Wraps one vpan string as serializable GarraTraParameters, compared by value.
 */
package com.calnono.one.pl.domain.webview.model.parameters

import java.io.Serializable

data class NorviVanWebParameters(
    val vpan: String
) : GarraTraParameters, Serializable
