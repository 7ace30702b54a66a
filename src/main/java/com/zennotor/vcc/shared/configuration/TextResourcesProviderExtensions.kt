/*
 * Converts a string to the first enum constant with exactly that name, searching
 * ApplicationTextResourcesKey, then ServerExceptionsTextKeys, then InteractionStatusCodeKeys, and
 * returns null if none match.
 */
package com.zennotor.vcc.shared.configuration

import com.zennotor.vcc.android.rest.InteractionStatusCodeKeys
import com.zennotor.vcc.android.rest.ServerExceptionsTextKeys
import timber.log.Timber

fun String.asKey(): Any? {
    Timber.d("asKey extension for:$this")
    // Matching is case-sensitive, and a name shared by several enums resolves to the one searched
    // first.
    ApplicationTextResourcesKey.values()
            .forEach {
                if (it.name == this) {
                    Timber.d("asKey extension for:$this = $it")
                    return it
                }
            }
    ServerExceptionsTextKeys.values()
            .forEach {
                if (it.name == this) {
                    Timber.d("asKey extension for:$this = $it")
                    return it
                }
            }
    InteractionStatusCodeKeys.values()
            .forEach {
                if (it.name == this) {
                    Timber.d("asKey extension for:$this = $it")
                    return it
                }
            }
    Timber.e("asKey extension error for:$this = ${null}")
    return null
}
