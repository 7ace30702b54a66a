package app.lordatix.navigation

import dagger.internal.Factory

/**
 * Factory that provides an instance of LordaTixNavigationResolver.
 *
 * The LordaTixNavigationResolver is responsible for resolving navigation destinations.
 */
object LordaTixNavigationResolverFactory : Factory<LordaTixNavigationResolver> {
    /**
     * The object is its own factory, so every caller shares this one instance.
     */
    @JvmStatic
    fun provideFactory(): LordaTixNavigationResolverFactory = this

    /**
     * Each call builds a new resolver.
     */
    @JvmStatic
    fun create() = LordaTixNavigationResolver()

    /**
     * Returns a new instance of LordaTixNavigationResolver when called.
     */
    override fun get() = create()
}
