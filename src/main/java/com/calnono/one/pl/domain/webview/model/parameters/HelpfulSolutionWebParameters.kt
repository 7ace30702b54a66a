/*
 * Serializable GarraTraParameters holding only a suffix string; equality compares it.
 */
package com.calnono.one.pl.domain.webview.model.parameters

import java.io.Serializable

data class HelpfulSolutionWebParameters (
    val suffix: String
) : GarraTraParameters, Serializable
