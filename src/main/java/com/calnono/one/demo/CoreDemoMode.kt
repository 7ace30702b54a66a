/*
 * Wraps a single user string for demo mode; kept under shrinking.
 */
package com.calnono.one.demo

import androidx.annotation.Keep

@Keep
data class CoreDemoMode(val user: String)
