/*
 * Factory for AliasBiometricCleaner: get() reads the alias and biometric token providers and
 * passes the values to newInstance, which calls the constructor. create only wraps the providers.
 */
package session2

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class AliasBiometricCleanerFactory(
    private val aliasStorage: Provider<AliasStorage>,
    private val biometricTokenStorage: Provider<BiometricTokenStorage>,
) : Factory<AliasBiometricCleaner> {
    override fun get(): AliasBiometricCleaner = newInstance(
        aliasStorage.get(),
        biometricTokenStorage.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            aliasStorage: Provider<AliasStorage>,
            biometricTokenStorage: Provider<BiometricTokenStorage>
        ): AliasBiometricCleanerFactory = AliasBiometricCleanerFactory(
            aliasStorage,
            biometricTokenStorage
        )

        // Direct construction path with both storages already resolved; the argument order matches
        // the cleaner's constructor.
        @MethodMarker
        fun newInstance(
            aliasStorage: AliasStorage,
            biometricTokenStorage: BiometricTokenStorage
        ): AliasBiometricCleaner = AliasBiometricCleaner(
            aliasStorage,
            biometricTokenStorage
        )
    }
}
