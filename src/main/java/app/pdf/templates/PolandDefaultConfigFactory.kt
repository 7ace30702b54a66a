/*
 * Dagger factory with no dependencies; every get call returns a new PolandDefaultConfig.
 */
package app.pdf.templates

import dagger.internal.Factory

public object PolandDefaultConfigFactory : Factory<PolandDefaultConfig> {
    @JvmStatic
    public fun getInstance(): PolandDefaultConfigFactory = this

    @JvmStatic
    public fun provideConfig(): PolandDefaultConfig = PolandDefaultConfig()

    override fun get(): PolandDefaultConfig = provideConfig()
}
