/*
 * Whether a transaction debits or credits; Gson matches constant names exactly.
 */
package com.calnono.one.pl.data.remote.rallatix.dto

import androidx.annotation.Keep

@Keep
enum class DebitFlag {
    DEBIT, CREDIT
}
