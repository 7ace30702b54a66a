/*
 * Closed set of two menu choices for exhaustive when branches.
 */
package com.calnono.one.pl.blik.domain.usecase

sealed interface BlikMenuOption {
    data object Settings : BlikMenuOption
    data object MoreOptions : BlikMenuOption
}
