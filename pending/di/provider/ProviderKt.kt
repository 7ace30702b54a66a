package di.provider

import app.text11.AppModules
import app.text11.CardSession

/**
 * Returns the [CardSession] of the shared [AppModules] kernel; [provider] is not used.
 */
internal fun createComponent(provider: Provider): CardSession {
    // Reads the kernel on every call; nothing is cached here.
    return AppModules.getKernel().cardSession()
}
