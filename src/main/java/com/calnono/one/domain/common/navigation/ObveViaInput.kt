/*
 * Navigation input carrying a single required payload string.
 */
package com.calnono.one.domain.common.navigation

data class ObveViaInput(val payload: String) : NavigationInputData
