/*
 * Exposes the send-money access type that the container screen should open with, as LiveData tied
 * to the view model's scope. The value is read through GetAccessTypeUseCase and runs through the
 * safePrepare wrapper from the delegated SafeFlowUseCaseDelegate.
 */
package com.calnono.one.sendmoney.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.navigation.SendMoneyAccessType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.transform

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SendMoneyContainerViewModel(
    private val getSendMoneyAccessTypeUseCase: GetAccessTypeUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    // Access types that are not send-money ones fall back to the send-money home.
    fun getAccessType() = safePrepare(getSendMoneyAccessTypeUseCase).transform {
        // A null value also fails the as? cast, so it maps to TO_SEND_MONEY_HOME as well.
        emit(ViewAction.OnAccessType(it as? SendMoneyAccessType ?: SendMoneyAccessType.TO_SEND_MONEY_HOME))
    }.asLiveData(viewModelScope.coroutineContext)

    sealed class ViewAction {
        // Each emitted access type arrives wrapped in this single action.
        data class OnAccessType(val accessType: SendMoneyAccessType) : ViewAction()
    }
}
