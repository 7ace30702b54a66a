/*
 * Dagger factory for MagicInputConfig; get() goes through provideConfig(), so every call returns a
 * new instance, while create() hands back this single object.
 */
package app.blik.config

import dagger.internal.Factory

object MagicInputConfigFactory : Factory<MagicInputConfig> {
    override fun `get`(): MagicInputConfig =
        provideConfig()

    @JvmStatic
    public fun create(): MagicInputConfigFactory =
        MagicInputConfigFactory

    @JvmStatic
    public fun provideConfig(): MagicInputConfig =
        MagicInputConfig()
}
