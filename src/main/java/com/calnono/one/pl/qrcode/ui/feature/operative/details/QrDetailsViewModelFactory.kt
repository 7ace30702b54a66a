/*
 * Builds QrDetailsViewModel instances for Dagger from providers of its three dependencies. create
 * wraps the providers in a factory, and get resolves each provider and passes the results to
 * newInstance. That makes newInstance the only place here that calls the view model's constructor.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.details

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.qrcode.domain.usecase.GetQrUserTypeUseCase

class QrDetailsViewModelFactory(
    private val timeManager: Provider<TimeManager>,
    private val getQrUserTypeUseCase: Provider<GetQrUserTypeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<QrDetailsViewModel> {
    /**
     * Every call asks all three providers again and returns a new view model, so this factory does
     * not cache anything itself.
     */
    override fun get(): QrDetailsViewModel = newInstance(
        timeManager = timeManager.get(),
        getQrUserTypeUseCase = getQrUserTypeUseCase.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
    )

    companion object {
        // Only stores the providers; none of them is resolved until get is called.
        @JvmStatic
        @MethodMarker
        fun create(
            timeManager: Provider<TimeManager>,
            getQrUserTypeUseCase: Provider<GetQrUserTypeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ) = QrDetailsViewModelFactory(
            timeManager = timeManager,
            getQrUserTypeUseCase = getQrUserTypeUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )

        // Unlike create, this has no JvmStatic, so Java callers reach it through the Companion
        // object.
        @MethodMarker
        fun newInstance(
            timeManager: TimeManager,
            getQrUserTypeUseCase: GetQrUserTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) = QrDetailsViewModel(
            timeManager = timeManager,
            getQrUserTypeUseCase = getQrUserTypeUseCase,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )
    }
}
