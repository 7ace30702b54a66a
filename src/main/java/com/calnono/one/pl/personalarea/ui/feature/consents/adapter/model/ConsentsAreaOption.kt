/*
 * Enumerates four consent area options: marketing, other banks, autopay and cookies.
 */
package com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model

enum class ConsentsAreaOption {
    MARKETING,
    OTHER_BANKS,
    AUTOPAY,
    COOKIES
}
