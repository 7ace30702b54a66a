/*
 * Sets a BlikPermissionsManager into a CyveRenV2RalvaRenDialog's permissionsManager property,
 * through a static method that Java callers can invoke without the companion.
 */
package app.blik.ui

import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.BlikPermissionsManager
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.CyveRenV2RalvaRenDialog
import injection2.Marker2

class CyveRenStartDialogInjector : Marker2<CyveRenV2RalvaRenDialog> {

    companion object {

        @JvmStatic
        fun injectPermissionsManager(
            instance: CyveRenV2RalvaRenDialog,
            blikPermissionsManager: BlikPermissionsManager
        ) {
            // Replaces any manager that was already assigned to this dialog instance.
            instance.permissionsManager = blikPermissionsManager
        }
    }
}
