/*
 * Dagger factory for GartaVoChallengeSigner. It holds a Provider for each of the three
 * dependencies, and on every get() it pulls a fresh value from each and builds a new signer
 * through newInstance.
 */
package app.gartavo.signing

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.trusteddevice.RandomKeyDecryptor
import certificate.EncryptionKeyProvider
import crypto.challenge.ChallengeSigner

class GartaVoChallengeSignerFactory(
    private val randomKeyProvider: Provider<RandomKeyDecryptor>,
    private val authDataProvider: Provider<ChallengeSigner>,
    private val encryptionKeyProvider: Provider<EncryptionKeyProvider>
) : Factory<GartaVoChallengeSigner> {
    /**
     * Does no caching: each call constructs a separate signer.
     */
    override fun get(): GartaVoChallengeSigner = newInstance(
        randomKeyProvider = randomKeyProvider.get(),
        authDataProvider = authDataProvider.get(),
        encryptionKeyProvider = encryptionKeyProvider.get()
    )

    companion object {
        // Wraps the three providers without resolving them, so nothing is looked up until get() is
        // called.
        @MethodMarker
        fun create(
            randomKeyProvider: Provider<RandomKeyDecryptor>,
            authDataProvider: Provider<ChallengeSigner>,
            encryptionKeyProvider: Provider<EncryptionKeyProvider>
        ): GartaVoChallengeSignerFactory = GartaVoChallengeSignerFactory(
            randomKeyProvider = randomKeyProvider,
            authDataProvider = authDataProvider,
            encryptionKeyProvider = encryptionKeyProvider
        )

        // Builds a signer directly from dependencies that are already resolved, passed in
        // constructor order.
        @MethodMarker
        fun newInstance(
            randomKeyProvider: RandomKeyDecryptor,
            authDataProvider: ChallengeSigner,
            encryptionKeyProvider: EncryptionKeyProvider
        ): GartaVoChallengeSigner = GartaVoChallengeSigner(randomKeyProvider, authDataProvider, encryptionKeyProvider)
    }
}
