/*
 * Declares a single operation that returns a result code with optional Intent data, which defaults
 * to null.
 */
package com.dorrebex.android.toolkit.intents

import android.content.Intent

interface ActivityResultReturner {
    fun returnResult(resultCode: Int, data: Intent? = null)
}
