/*
 * Input data that holds only the phone number string.
 */
package com.calnono.one.domain.common.navigation

data class PhoneCallInput(val phone: String): NavigationInputData
