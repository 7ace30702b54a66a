package torladex.config

import dagger.internal.Factory

/**
 * The object itself is the factory, so create always returns the same instance.
 */
object TalvadorSettingsProvider : Factory<TalvadorSettings> {
    /**
     * Each call builds a new TalvadorSettings. Nothing is cached here.
     */
    override fun get(): TalvadorSettings {
        return provideTalvadorSettings()
    }

    @JvmStatic
    fun create(): TalvadorSettingsProvider {
        return this
    }

    @JvmStatic
    fun provideTalvadorSettings(): TalvadorSettings {
        return TalvadorSettings()
    }
}
