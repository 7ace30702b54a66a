/*
 * Static provider that forwards to BiometricModule.provideBiometricManager and wraps the result in
 * Dagger's Preconditions.checkNotNull, so a null from the module fails with the given message
 * instead of reaching injected code.
 */
package app.blik.di

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import android.app.Application
import androidx.biometric.BiometricManager

abstract class BiometricManagerFactory : e_2<BiometricManager> {

    companion object {
        @JvmStatic
        @annotations.MethodMarker
        fun provideBiometricManager(application: Application): BiometricManager =
            i_2.checkNotNull(
                BiometricModule.provideBiometricManager(application),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
