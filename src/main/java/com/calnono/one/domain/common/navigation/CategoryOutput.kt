/*
 * Navigation output that reports only whether a category is available.
 */
package com.calnono.one.domain.common.navigation

data class CategoryOutput(val isCategoryAvailable: Boolean) : NavigationOutputData
