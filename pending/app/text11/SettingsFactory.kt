/*
 * Creates a new SdkErrorHandler on each call from the owning PinValidator's session, executor and
 * config.
 */
package app.text11

private class SettingsFactory(private val owner: PinValidator) : Function0<SdkErrorHandler> {
    override fun invoke(): SdkErrorHandler = SdkErrorHandler(
        PinValidator.getSession(owner),
        PinValidator.getExecutor(owner),
        PinValidator.getConfig(owner)
    )
}
