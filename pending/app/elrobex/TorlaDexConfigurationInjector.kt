/*
 * Assigns the Store dependency to a TorlaDexConfigurationContentFragment; injectMembers must run
 * before the fragment reads its store field.
 */
package app.elrobex

import injection2.Marker2
import app.store.Store
import com.calnono.one.torladex.ui.feature.configuration.dialog.TorlaDexConfigurationContentFragment

class TorlaDexConfigurationInjector : Marker2<TorlaDexConfigurationContentFragment> {

    companion object {
        @JvmStatic
        fun injectMembers(instance: TorlaDexConfigurationContentFragment, sharedDataInterface: Store) {
            instance.store = sharedDataInterface
        }
    }
}
