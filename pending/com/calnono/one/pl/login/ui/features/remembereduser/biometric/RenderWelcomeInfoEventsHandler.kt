/*
 * Acts as a String-to-Unit function that passes an alias straight to the fragment's
 * displayGreeting.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

private class RenderWelcomeInfoEventsHandler(
    private val fragment: BiometricLoginFragment
) : (String) -> Unit {
    override operator fun invoke(alias: String) = fragment.displayGreeting(alias)
}
