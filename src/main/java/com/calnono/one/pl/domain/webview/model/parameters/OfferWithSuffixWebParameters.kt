/*
 * Wraps one suffix string; never equal to HelpfulSolutionWebParameters despite same shape.
 */
package com.calnono.one.pl.domain.webview.model.parameters

import java.io.Serializable

data class OfferWithSuffixWebParameters(
        val suffix: String
) : GarraTraParameters, Serializable
