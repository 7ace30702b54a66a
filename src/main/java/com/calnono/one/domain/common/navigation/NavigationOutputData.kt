/*
 * Marker subtype of NavigationData with no members; the output types here implement it.
 */
package com.calnono.one.domain.common.navigation

interface NavigationOutputData: NavigationData
