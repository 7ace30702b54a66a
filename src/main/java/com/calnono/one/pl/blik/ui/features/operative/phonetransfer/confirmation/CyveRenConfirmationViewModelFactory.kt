/*
 * Creates CyveRenConfirmationViewModel instances from five Providers, one per constructor
 * dependency. create only stores the providers. get reads each provider in the declared order and
 * passes the values to newInstance, which calls the constructor directly. newInstance can also be
 * called with ready values to skip the providers.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation

import annotations.MethodMarker
import blik.confirmation.BlikConfirmationMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.ConfirmCyveRenUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchUsernameUseCase
import com.calnono.one.pl.blik.domain.usecase.ValidateCyveRenUseCase
import javax.inject.Provider
import dagger.internal.Factory

class CyveRenConfirmationViewModelFactory(
    private val validateCyveRenUseCase: Provider<ValidateCyveRenUseCase>,
    private val fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
    private val cyveRenRequestUiMapper: Provider<BlikConfirmationMapper>,
    private val confirmCyveRenUseCase: Provider<ConfirmCyveRenUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<CyveRenConfirmationViewModel> {
    /**
     * Every call asks each provider again. Whether dependencies are shared between view models
     * depends on how each Provider is scoped, but the view model itself is always new.
     */
    override fun get(): CyveRenConfirmationViewModel =
        newInstance(
            validateCyveRenUseCase.get(),
            fetchUsernameUseCase.get(),
            cyveRenRequestUiMapper.get(),
            confirmCyveRenUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        // JvmStatic lets Java call create as a static method. It reads no provider, so no
        // dependency is obtained until get runs.
        @JvmStatic
        @MethodMarker
        fun create(
            validateCyveRenUseCase: Provider<ValidateCyveRenUseCase>,
            fetchUsernameUseCase: Provider<FetchUsernameUseCase>,
            cyveRenRequestUiMapper: Provider<BlikConfirmationMapper>,
            confirmCyveRenUseCase: Provider<ConfirmCyveRenUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): CyveRenConfirmationViewModelFactory {
            return CyveRenConfirmationViewModelFactory(
                validateCyveRenUseCase,
                fetchUsernameUseCase,
                cyveRenRequestUiMapper,
                confirmCyveRenUseCase,
                safeFlowUseCaseDelegate
            )
        }

        // This method is not JvmStatic, so from Java it is reached through the Companion object
        // rather than as a static method.
        @MethodMarker
        fun newInstance(
            validateCyveRenUseCase: ValidateCyveRenUseCase,
            fetchUsernameUseCase: FetchUsernameUseCase,
            cyveRenRequestUiMapper: BlikConfirmationMapper,
            confirmCyveRenUseCase: ConfirmCyveRenUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CyveRenConfirmationViewModel {
            // Arguments are passed by position; each has a different type, so a wrong order fails
            // to compile. The mapper is passed as cyveRenRequestUiMapper although its
            // type is BlikConfirmationMapper.
            return CyveRenConfirmationViewModel(
                validateCyveRenUseCase,
                fetchUsernameUseCase,
                cyveRenRequestUiMapper,
                confirmCyveRenUseCase,
                safeFlowUseCaseDelegate
            )
        }
    }
}
