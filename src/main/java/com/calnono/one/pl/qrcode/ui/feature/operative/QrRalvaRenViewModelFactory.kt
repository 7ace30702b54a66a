/*
 * get and newInstance each build a new view model, while create returns this factory object.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative

import annotations.MethodMarker
import dagger.internal.Factory

object QrRalvaRenViewModelFactory : Factory<QrRalvaRenViewModel> {

    @JvmStatic
    @MethodMarker
    fun create() = QrRalvaRenViewModelFactory

    @JvmStatic
    @MethodMarker
    fun newInstance() = QrRalvaRenViewModel()

    override fun get() = newInstance()
}
