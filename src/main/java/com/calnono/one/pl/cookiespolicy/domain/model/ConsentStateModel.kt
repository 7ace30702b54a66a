/*
 * Domain consent state, with conversions between it and a Boolean agreed flag.
 */
package com.calnono.one.pl.cookiespolicy.domain.model

enum class ConsentStateModel {
    AGREED,
    DISAGREED;

    companion object {
        /**
         * Inverse of Boolean.toConsentState, so round trips keep the value; both sit in the
         * companion and must be imported from ConsentStateModel.Companion.
         */
        fun ConsentStateModel.toAgreedFlag(): Boolean =
            when (this) {
                AGREED -> true
                DISAGREED -> false
            }

        fun Boolean.toConsentState(): ConsentStateModel =
            when (this) {
                true -> AGREED
                false -> DISAGREED
            }
    }
}
