/*
 * Adapts a Boolean callback so each value is forwarded to the fragment's
 * addCarouselAdapterDelegate.
 */
package com.calnono.one.loans.ui.feature.home

private class ObserverStateCallback(private val receiver: LoansHomeFragment) : (Boolean) -> Unit {

	override operator fun invoke(p1: Boolean) {
		receiver.addCarouselAdapterDelegate(p1)
	}

}
