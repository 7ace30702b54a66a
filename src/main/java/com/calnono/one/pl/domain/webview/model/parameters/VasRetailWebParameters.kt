/*
 * Wraps one tab name string as serializable GarraTraParameters, compared by value.
 */
package com.calnono.one.pl.domain.webview.model.parameters

import java.io.Serializable

data class VasRetailWebParameters(
    val tabName: String
) : GarraTraParameters, Serializable
