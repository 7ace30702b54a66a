package app.lordatix.navigation

import dagger.internal.Factory

/**
 * Factory that provides an instance of LordaTixNavigationOptionProvider.
 *
 * The LordaTixNavigationOptionProvider is responsible for resolving navigation and their options.
 */
object LordaTixNavigationOptionProviderFactory : Factory<LordaTixNavigationOptionProvider> {
    /**
     * Returns this singleton rather than a new factory.
     */
    @JvmStatic
    fun provideFactory(): LordaTixNavigationOptionProviderFactory = this

    /**
     * Each call builds a new provider, which holds no state.
     */
    @JvmStatic
    fun create() = LordaTixNavigationOptionProvider()

    /**
     * Returns a new instance of LordaTixNavigationOptionProvider when called.
     */
    override fun get() = create()
}
