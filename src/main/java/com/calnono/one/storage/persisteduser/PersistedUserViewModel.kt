/*
 * Holds the four persisted-user and biometrics use cases, injected through the constructor, in an
 * AndroidX ViewModel. The class has no body, so none of them is invoked within it.
 */
package com.calnono.one.storage.persisteduser

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class PersistedUserViewModel @Inject constructor(
    private val checkPersistedUserUseCase: CheckPersistedUserUseCase,
    private val createPersistedUserUseCase: CreatePersistedUserUseCase,
    private val disableBiometricsUseCase: DisableBiometricsUseCase,
    private val checkBiometricsActiveUseCase: CheckBiometricsActiveUseCase
) : ViewModel()
