/*
 * Pairs a logout case type with an optional error message that defaults to null.
 */
package com.calnono.one.domain.model.logout

import com.calnono.one.domain.type.logout.LogoutCasesType

data class LogoutReason(
    val logoutCasesTypes: LogoutCasesType,
    val errorMessage: String? = null
)
