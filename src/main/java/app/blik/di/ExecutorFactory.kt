/*
 * Static provider that calls BiometricModule.provideMainExecutor and passes the result through
 * Preconditions.checkNotNull, so the Executor it returns is non-null and runs tasks on the main
 * thread.
 */
package app.blik.di

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import android.app.Application
import java.util.concurrent.Executor

abstract class ExecutorFactory : e_2<Executor> {

    companion object {
        @JvmStatic
        @annotations.MethodMarker
        fun provideExecutor(application: Application): Executor =
            i_2.checkNotNull(
                BiometricModule.provideMainExecutor(application),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
