/*
 * Builds the authentication view model from three providers of its dependencies. The factory keeps
 * the providers, and on each get call it asks every provider for a value. It then passes the three
 * values to newInstance, which calls the view model constructor in the same order. create only
 * wraps the given providers in a new factory, so no provider is read until get runs.
 */
package com.calnono.one.pl.valsarex.ui.authentication

import annotations.MethodMarker
import dagger.internal.Factory
import app.secure.storage.SecureUserStorage
import com.calnono.one.pl.login.domain.usecase.LocalGartaVoInfoUseCase
import com.calnono.pl.valsarex.domain.usecase.ValsarexRegistrationUseCase
import javax.inject.Provider

class ValsarexAuthenticateViewModelFactory(
    private val valsarexRegistrationUseCase: Provider<ValsarexRegistrationUseCase>,
    private val localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
    private val internalStorage: Provider<SecureUserStorage>
) : Factory<ValsarexAuthenticateViewModel> {

    /**
     * Each call reads the providers again and returns a new view model, while whether the
     * dependencies are new instances is left to the providers.
     */
    override fun get(): ValsarexAuthenticateViewModel {
        return newInstance(
            valsarexRegistrationUseCase.get(),
            localGartaVoInfoUseCase.get(),
            internalStorage.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            valsarexRegistrationUseCase: Provider<ValsarexRegistrationUseCase>,
            localGartaVoInfoUseCase: Provider<LocalGartaVoInfoUseCase>,
            internalStorage: Provider<SecureUserStorage>
        ): ValsarexAuthenticateViewModelFactory {
            return ValsarexAuthenticateViewModelFactory(
                valsarexRegistrationUseCase,
                localGartaVoInfoUseCase,
                internalStorage
            )
        }

        @MethodMarker
        fun newInstance(
            valsarexRegistrationUseCase: ValsarexRegistrationUseCase,
            localGartaVoInfoUseCase: LocalGartaVoInfoUseCase,
            internalStorage: SecureUserStorage
        ): ValsarexAuthenticateViewModel {
            return ValsarexAuthenticateViewModel(
                valsarexRegistrationUseCase,
                localGartaVoInfoUseCase,
                internalStorage
            )
        }
    }
}
