/*
 * Companion functions, static for Java callers, that write a GlobalNavigator and an
 * OapStateCollector into an OapFragment's fields.
 */
package oap.injection

import annotations.MethodMarker
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.oap.OapStateCollector
import injection2.Marker2

class OapFragmentInjector: Marker2<OapFragment> {
	companion object {
		@JvmStatic
		@MethodMarker
		fun injectGlobalNavigator(fragment: OapFragment, value: GlobalNavigator) {
			fragment.navigator = value
		}

		@JvmStatic
		@MethodMarker
		fun injectStateCollector(fragment: OapFragment, value: OapStateCollector) {
			// The two setters are independent, so either may run first.
			fragment.stateCollector = value
		}
	}
}
