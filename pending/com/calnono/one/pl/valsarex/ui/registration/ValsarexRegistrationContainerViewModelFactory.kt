/*
 * Creates ValsarexRegistrationContainerViewModel instances from a SavedStateHandle. It holds the
 * eight services it receives at construction and hands them to the view model together with the
 * handle. Because the class implements a function type, callers invoke an instance directly as
 * factory(handle).
 */
package com.calnono.one.pl.valsarex.ui.registration

import androidx.lifecycle.SavedStateHandle
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.pl.valsarex.domain.usecase.GetIsMyCompanyPlusCustomerContext
import com.calnono.pl.valsarex.domain.usecase.GetUserSessionUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegisterNewUserUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRestoreUserUseCase
import app.secure.storage.SecureUserStorage

class ValsarexRegistrationContainerViewModelFactory(
    private val valsarexRegistrationUseCase: ValsarexRegistrationUseCase,
    private val localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
    private val getUserSessionUseCase: GetUserSessionUseCase,
    private val registerNewUserUseCase: ValsarexRegisterNewUserUseCase,
    private val restoreUserUseCase: ValsarexRestoreUserUseCase,
    private val internalStorage: SecureUserStorage,
    private val errorMapper: GlobalErrorMapper,
    private val getIsMyCompanyPlusCustomerContext: GetIsMyCompanyPlusCustomerContext
) : (SavedStateHandle) -> ValsarexRegistrationContainerViewModel {

    /**
     * Each call creates a new view model. Every instance shares the same eight services, while the
     * handle belongs to one call only.
     */
    override fun invoke(handle: SavedStateHandle): ValsarexRegistrationContainerViewModel {
        // The arguments follow the view model constructor's order, with the handle last.
        return ValsarexRegistrationContainerViewModel(
            valsarexRegistrationUseCase,
            localGartaVoInfoUseCase,
            getUserSessionUseCase,
            registerNewUserUseCase,
            restoreUserUseCase,
            internalStorage,
            errorMapper,
            getIsMyCompanyPlusCustomerContext,
            handle
        )
    }
}
