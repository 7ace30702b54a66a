/*
 * Dagger factory that builds a new LanguageNameProvider on each get call; callers reach it through
 * one shared factory instance.
 */
package app.locale

import annotations.MethodMarker
import dagger.internal.Factory

class LanguageNameProviderFactory private constructor() : Factory<LanguageNameProvider> {
    override fun get(): LanguageNameProvider {
        return provideLanguageNameProvider()
    }
    companion object {
        /**
         * This is the only instance, since the constructor is private.
         */
        @JvmField
        val instance = LanguageNameProviderFactory()
        @JvmStatic
        @MethodMarker
        fun provideFactory(): LanguageNameProviderFactory {
        return instance
        }
        @JvmStatic
        @MethodMarker
        fun provideLanguageNameProvider(): LanguageNameProvider = LanguageNameProvider()
    }
}
