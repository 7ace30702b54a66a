/*
 * Carries an optional alias label and type plus an entry-point flag as Serializable navigation
 * arguments.
 */
package com.calnono.one.pl.blik.common

import com.calnono.one.domain.common.navigation.NavigationData

import java.io.Serializable

data class BlikNavigationData(
    val ocAliasLabel: String? = null,
    val ocAliasType: String? = null,
    val isEntryPoint: Boolean = true
) : NavigationData, Serializable
