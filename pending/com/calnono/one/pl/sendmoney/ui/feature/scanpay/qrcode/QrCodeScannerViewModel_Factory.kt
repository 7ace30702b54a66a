/*
 * Dagger factory that builds QrCodeScannerViewModel from five providers. get resolves each
 * provider in constructor order and passes the values to newInstance, which calls the constructor
 * directly. create only wraps the providers without resolving them, so nothing is built until get
 * runs.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.scanpay.GetScanPayTransferDestinationUseCase
import dagger.internal.Factory
import app.transfer.mapper.TagListParser
import app.transfer.mapper.TransferDataParser
import javax.inject.Provider
import app.qrcode.validation.QrCodeParser

/**
 * The factory holds Provider handles rather than instances. Each get call asks every provider
 * again and may receive fresh dependencies, depending on how they are scoped.
 */
class QrCodeScannerViewModel_Factory(
    private val barcodeMapper: Provider<TagListParser>,
    private val qrCodeValidator: Provider<QrCodeParser>,
    private val qrCodeMapper: Provider<TransferDataParser>,
    private val getScanPayTransferDestinationUseCase: Provider<GetScanPayTransferDestinationUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<QrCodeScannerViewModel> {

    /**
     * Argument order must match the constructor: barcodeMapper (TagListParser), qrCodeValidator
     * (QrCodeParser), qrCodeMapper (TransferDataParser), then the use case and the delegate.
     */
    override fun get(): QrCodeScannerViewModel =
        newInstance(
            barcodeMapper.get(),
            qrCodeValidator.get(),
            qrCodeMapper.get(),
            getScanPayTransferDestinationUseCase.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {
        @JvmStatic
        fun create(
            barcodeMapper: Provider<TagListParser>,
            qrCodeValidator: Provider<QrCodeParser>,
            qrCodeMapper: Provider<TransferDataParser>,
            getScanPayTransferDestinationUseCase: Provider<GetScanPayTransferDestinationUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): QrCodeScannerViewModel_Factory =
            QrCodeScannerViewModel_Factory(
                barcodeMapper,
                qrCodeValidator,
                qrCodeMapper,
                getScanPayTransferDestinationUseCase,
                safeFlowUseCaseDelegate
            )

        // Callers that already hold the dependencies can build the view model here without going
        // through providers.
        @JvmStatic
        fun newInstance(
            barcodeMapper: TagListParser,
            qrCodeValidator: QrCodeParser,
            qrCodeMapper: TransferDataParser,
            getScanPayTransferDestinationUseCase: GetScanPayTransferDestinationUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): QrCodeScannerViewModel =
            QrCodeScannerViewModel(
                barcodeMapper,
                qrCodeValidator,
                qrCodeMapper,
                getScanPayTransferDestinationUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
