/*
 * Dagger module for AppScope that builds two objects from the Application context: a
 * BiometricManager and ContextCompat's main-thread Executor, so work posted through the injected
 * Executor runs on the UI thread.
 */
package app.blik.di

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor

@ContributesTo(injection.config.AppScope::class)
@Module
object BiometricModule {

    @Provides
    fun provideBiometricManager(application: Application): BiometricManager = BiometricManager.from(application)
    @Provides
    fun provideMainExecutor(application: Application): Executor =
        ContextCompat.getMainExecutor(application)
}
