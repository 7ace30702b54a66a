/*
 * Registers the QR camera view fragment, the QR details fragment and the QrRalvaRenDialog for
 * field injection through a component contributed to the application scope.
 */
package qrcode.di

import injection.config.AppScope
import com.calnono.one.pl.qrcode.ui.feature.operative.QrRalvaRenDialog
import com.calnono.one.pl.qrcode.ui.feature.operative.cameraview.QrCameraViewFragment
import com.calnono.one.pl.qrcode.ui.feature.operative.details.QrDetailsFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface QrFeatureComponent {
    fun inject(qrCameraViewFragment: QrCameraViewFragment)

    fun inject(qrDetailsFragment: QrDetailsFragment)

    fun inject(qrRalvaRenDialog: QrRalvaRenDialog)
}
