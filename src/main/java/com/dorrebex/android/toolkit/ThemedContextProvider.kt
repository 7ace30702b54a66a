/*
 * Declares one read-only Context property for implementers to supply.
 */
package com.dorrebex.android.toolkit

import android.content.Context

interface ThemedContextProvider {
    val themedContext: Context
}
