/*
 * Static setters, exposed to Java through @JvmStatic, that assign a global navigator and an OAP
 * state collector onto an OapComposeFragment.
 */
package oap.injection

import annotations.MethodMarker
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.oap.OapStateCollector
import injection2.Marker2

class OapComposeFragmentInjector: Marker2<OapComposeFragment> {
	companion object {
		@JvmStatic
		@MethodMarker
		fun injectGlobalNavigator(fragment: OapComposeFragment, value: GlobalNavigator) {
			// Each call overwrites whatever value the fragment already held.
			fragment.navigator = value
		}

		@JvmStatic
		@MethodMarker
		fun injectStateCollector(fragment: OapComposeFragment, value: OapStateCollector) {
			fragment.stateCollector = value
		}
	}
}
