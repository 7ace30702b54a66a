/*
 * Holds a numeric cn and a string ou, and @Keep guards it from shrinking.
 */
package com.calnono.one.pl.valsarex.ui.crypto

import androidx.annotation.Keep

@Keep
data class CertSubject(val cn: Long, val ou: String)
