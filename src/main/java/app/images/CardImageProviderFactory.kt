/*
 * Dagger Factory for CardImageProviderImpl. create wraps three Providers, and each get() pulls a
 * value from every provider and passes them to newInstance, which calls the constructor directly.
 * The factory keeps no instance, so each get() constructs a new CardImageProviderImpl.
 */
package app.images

import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider

class CardImageProviderFactory(
    private val imageManagerProvider: Provider<ImageManager>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
    private val configProvider: Provider<CurrencyFormatOptions>
) : Factory<CardImageProvider.CardImageProviderImpl> {

    override fun get(): CardImageProvider.CardImageProviderImpl {
        // The arguments follow the constructor order: imageManager, stringLoader, config.
        return newInstance(imageManagerProvider.get(), stringLoaderProvider.get(), configProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            imageManagerProvider: Provider<ImageManager>,
            stringLoaderProvider: Provider<LocalizedStrings>,
            configProvider: Provider<CurrencyFormatOptions>
        ): CardImageProviderFactory {
            return CardImageProviderFactory(imageManagerProvider, stringLoaderProvider, configProvider)
        }

        @JvmStatic
        fun newInstance(
            imageManager: ImageManager,
            stringLoader: LocalizedStrings,
            config: CurrencyFormatOptions
        ): CardImageProvider.CardImageProviderImpl {
            return CardImageProvider.CardImageProviderImpl(imageManager, stringLoader, config)
        }
    }
}
