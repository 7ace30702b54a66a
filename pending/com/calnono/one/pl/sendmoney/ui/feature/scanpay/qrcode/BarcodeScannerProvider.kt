/*
 * Builds one options object limited to a single format code and passes it to BarcodeScanning for
 * every scanner requested.
 */
package com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode

import barcode.BarcodeScanner
import barcode.BarcodeScannerOptions
import barcode.BarcodeScanning

class BarcodeScannerProvider {

    private val options = BarcodeScannerOptions.Builder()
        .setFormats(256)
        .build()

    fun getBarcodeScanner(): BarcodeScanner {
        return BarcodeScanning.getClient(options)
    }
}
