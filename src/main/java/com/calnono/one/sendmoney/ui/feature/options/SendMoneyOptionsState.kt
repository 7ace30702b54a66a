/*
 * Possible results of loading the send-money options: a list of navigation options, a global error
 * type, or a dismissed signal carrying no data.
 */
package com.calnono.one.sendmoney.ui.feature.options

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorType

sealed class SendMoneyOptionsState {
    object DismissedState : SendMoneyOptionsState()
    data class Success(val options: List<NavigationOption>) : SendMoneyOptionsState()
    data class GlobalError(val errorType: GlobalErrorType) : SendMoneyOptionsState()
}
