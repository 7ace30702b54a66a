/*
 * Two priority levels for SWIFT data, each value equal to its constant's name.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep

@Keep
enum class SwiftDataPriority(val value: String) {
    LOW("LOW"),
    HIGH("HIGH");

    companion object
}
