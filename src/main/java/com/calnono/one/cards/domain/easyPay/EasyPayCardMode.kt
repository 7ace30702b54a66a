/*
 * Maps two boolean switches onto one of three card modes; when enabled is false the classic flag
 * is ignored.
 */
package com.calnono.one.cards.domain.easyPay

enum class EasyPayCardMode {
    DISABLED, CLASSIC, BUTTONS;

    companion object {
        @JvmStatic
        fun parse(enabled: Boolean, classic: Boolean): EasyPayCardMode {
            return when {
                !enabled -> DISABLED
                classic -> CLASSIC
                else -> BUTTONS
            }
        }
    }
}
