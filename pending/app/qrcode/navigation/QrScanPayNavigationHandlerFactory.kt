/*
 * Dagger-style factory for QrScanPayNavigationHandler: get and newInstance each build a new
 * handler, and create returns this object.
 */
package app.qrcode.navigation

import dagger.internal.Factory

object QrScanPayNavigationHandlerFactory : Factory<QrScanPayNavigationHandler> {
    override fun get(): QrScanPayNavigationHandler = newInstance()

    @JvmStatic
    fun create(): QrScanPayNavigationHandlerFactory = this

    @JvmStatic
    fun newInstance(): QrScanPayNavigationHandler = QrScanPayNavigationHandler()
}
