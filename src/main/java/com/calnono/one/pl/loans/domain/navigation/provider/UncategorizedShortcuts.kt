/*
 * Navigation category identified by an optional section name; equal names give equal map keys.
 */
package com.calnono.one.pl.loans.domain.navigation.provider

import zl.navigation.categories.NavigationOptionsProvider

data class UncategorizedShortcuts(
    val section: String? = null,
) : NavigationOptionsProvider.NavigationCategory
