/*
 * CoreEvent carrying a LogoutCasesType, and equality compares only that value.
 */
package app.events6

import com.calnono.one.domain.type.logout.LogoutCasesType

data class LogoutReason(
    val logoutCasesType: LogoutCasesType
) : CoreEvent
