/*
 * Adapts the view model's callRegistrationToken into a no-argument function value.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

private class GartaVoPinCallRegistrationToken(
    private val receiver: GartaVoPinViewModel
) : () -> Unit {

    override operator fun invoke() {
        receiver.callRegistrationToken()
    }

}
