/*
 * Supplies Dagger with CardDecryptor objects: create wraps a provider of EncryptionKeyProvider,
 * and get asks that provider for a key provider and passes it to newInstance.
 */
package app.cards.presentation

import dagger.internal.Factory
import annotations.MethodMarker
import certificate.EncryptionKeyProvider
import javax.inject.Provider

class EncryptionServiceFactory(private val encryptionProvider: Provider<EncryptionKeyProvider>) :
    Factory<CardDecryptor> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun create(encryptionProvider: Provider<EncryptionKeyProvider>): EncryptionServiceFactory = EncryptionServiceFactory(encryptionProvider)

        @JvmStatic
        @MethodMarker
        fun newInstance(encryptionProvider: EncryptionKeyProvider): CardDecryptor = CardDecryptor(encryptionProvider)
    }

    /**
     * Nothing is cached, so each get call builds a new CardDecryptor around whatever the provider
     * returns at that moment.
     */
    override fun get(): CardDecryptor = newInstance(encryptionProvider.get())
}
