/*
 * Supplies a session by calling ConfigBuilder.buildConfigured with the CoreModuleRegistrar
 * singleton.
 */
package app.text11;

public final class CardProvider
{
    public static final SyncSession defaultCard()
    {
        return ConfigBuilder.buildConfigured(CoreModuleRegistrar.INSTANCE);
    }
}
