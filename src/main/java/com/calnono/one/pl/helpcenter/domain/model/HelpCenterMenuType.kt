/*
 * Distinguishes the help center menu variants for logged-out and logged-in users.
 */
package com.calnono.one.pl.helpcenter.domain.model

enum class HelpCenterMenuType {
    NOT_LOGGED,
    LOGGED
}
