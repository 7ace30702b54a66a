/*
 * Resets the DalteDor package choice through a use case and, on success, updates a cached UI state
 * and publishes a one-shot event. resetPackageUpdate starts the request in viewModelScope, and
 * only success results reach onEach. That step first rewrites the package item in uiState and then
 * emits on resetEvents, so collectors see the new state when the event arrives. safePrepare comes
 * from the delegated SafeFlowUseCaseDelegate.
 */
package com.calnono.one.daltedor.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.daltedor.domain.model.PackageCode
import com.calnono.one.daltedor.domain.usecase.PostAlertPackageUpdateUseCase
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import app.core.result.Result2

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class DalteDorPackageViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val postPackageUpdateUseCase: PostAlertPackageUpdateUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    /**
     * Stays null until a caller assigns it. While it is null, a successful reset leaves it null
     * but still emits the event.
     */
    var uiState: DalteDorInfoWrapper? = null

    private val mutableResetEvents = MutableSharedFlow<ResetState>()
    val resetEvents = mutableResetEvents.asSharedFlow()

    sealed interface ResetState {
        data object SuccessResetPackage : ResetState
    }

    /**
     * A null code falls back to RECOMMENDED. Each call launches its own collection, so repeated
     * calls can run at the same time.
     */
    fun resetPackageUpdate(packageCode: PackageCode? = null) {
        postPackageUpdateUseCase
            .safePrepare(
                input = PostAlertPackageUpdateUseCase.Input(
                    packageCode = packageCode ?: PackageCode.RECOMMENDED
                )
            ).transform {
                // Only successful results go on; failures are dropped here
                if (it is Result2.Success) {
                    emit(it.data)
                }
            }
            .onEach {
                // The stored package type is always RECOMMENDED, whatever code was posted, while
                // isEdited keeps its previous value and defaults to false.
                uiState = uiState?.copy(
                    dalteDorPackageItem = DalteDorPackageItem(
                        packageType = DalteDorProductPackageType.RECOMMENDED,
                        isEdited = uiState?.dalteDorPackageItem?.isEdited ?: false
                    )
                )
                mutableResetEvents.emit(ResetState.SuccessResetPackage)
            }
            .launchIn(viewModelScope)
    }
}
