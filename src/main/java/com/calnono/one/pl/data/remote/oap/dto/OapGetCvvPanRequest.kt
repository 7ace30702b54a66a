/*
 * Wraps a single virtual PAN string as the request's only field.
 */
package com.calnono.one.pl.data.remote.oap.dto

import androidx.annotation.Keep

@Keep
data class OapGetCvvPanRequest(val virtualPan: String)
