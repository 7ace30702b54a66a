/*
 * Builds GetQrUserTypeUseCase instances from providers of its repository and dispatcher provider.
 */
package com.calnono.one.pl.qrcode.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import qr.QrUserDataSource

class GetQrUserTypeUseCaseFactory(
    private val qrRepository: Provider<QrUserDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetQrUserTypeUseCase> {

    /**
     * Gets fresh values from both providers and builds a new use case on each call.
     */
    override fun get(): GetQrUserTypeUseCase = newInstance(
        qrRepository = qrRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Only stores the providers, so nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            qrRepository: Provider<QrUserDataSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetQrUserTypeUseCaseFactory(
            qrRepository = qrRepository,
            dispatcherProvider = dispatcherProvider
        )

        // Builds the use case from ready dependencies.
        @JvmStatic
        fun newInstance(
            qrRepository: QrUserDataSource,
            dispatcherProvider: DispatcherProvider
        ) = GetQrUserTypeUseCase(
            qrRepository = qrRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
