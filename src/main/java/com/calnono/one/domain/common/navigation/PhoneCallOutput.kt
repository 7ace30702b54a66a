/*
 * Output data that holds only a phone number string, the same shape as PhoneCallInput.
 */
package com.calnono.one.domain.common.navigation

data class PhoneCallOutput(val phone: String): NavigationOutputData
