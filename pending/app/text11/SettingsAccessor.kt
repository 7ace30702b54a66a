/*
 * Reads the current settings from the owning SdkErrorHandler's callback each time it is invoked.
 */
package app.text11

private class SettingsAccessor(private val owner: SdkErrorHandler) : Function0<CallbackSettings?> {
    override fun invoke(): CallbackSettings? = SdkErrorHandler.getCallback(owner).currentSettings()
}
