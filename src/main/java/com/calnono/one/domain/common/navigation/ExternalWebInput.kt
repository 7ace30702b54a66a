/*
 * Navigation input holding a required URL and an optional alternative URL.
 */
package com.calnono.one.domain.common.navigation

data class ExternalWebInput(val url: String, val alternativeUrl: String? = null) : NavigationInputData
