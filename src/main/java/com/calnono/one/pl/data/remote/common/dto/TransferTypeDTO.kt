/*
 * Lists the transfer types, each paired with the code string it maps to, and fromCode turns such a
 * code back into its constant.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep

@Keep
enum class TransferTypeDTO(val code: String) {
    INTERNAL("INTERNAL"),
    ELIXIR("ELIXIR"),
    EXPRESS_ELIXIR("EXPRESS_ELIXIR"),
    BLUECASH("BLUECASH"),
    SWIFT("SWIFT");

    companion object {
        /**
         * Scans values() in declaration order and returns the first exact, case-sensitive match,
         * so "SWIFT" gives SWIFT while "swift" or an unknown code gives null.
         */
        fun fromCode(code: String): TransferTypeDTO? {
            TransferTypeDTO.values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }
    }
}
