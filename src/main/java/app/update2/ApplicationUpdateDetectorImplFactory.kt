/*
 * Dagger factory for ApplicationUpdateDetectorImpl. create stores providers for the data source
 * and the Context. Each get() resolves both and hands them to newInstance, which calls the
 * constructor with named arguments. Nothing is cached, so every get() returns a new detector built
 * from whatever the providers return at that moment.
 */
package app.update2

import android.content.Context
import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class ApplicationUpdateDetectorImplFactory(
    private val applicationLastUpdateDataSource: Provider<ApplicationLastUpdateDataSource>,
    private val context: Provider<Context>
) : Factory<ApplicationUpdateDetectorImpl> {
    override fun get(): ApplicationUpdateDetectorImpl {
        return newInstance(
            applicationLastUpdateDataSource = applicationLastUpdateDataSource.get(),
            context = context.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            applicationLastUpdateDataSource: Provider<ApplicationLastUpdateDataSource>,
            context: Provider<Context>
        ): ApplicationUpdateDetectorImplFactory {
            return ApplicationUpdateDetectorImplFactory(
                applicationLastUpdateDataSource,
                context
            )
        }

        /**
         * Builds a detector from dependencies that are already resolved, without going through the
         * providers.
         */
        @MethodMarker
        fun newInstance(
            applicationLastUpdateDataSource: ApplicationLastUpdateDataSource,
            context: Context
        ): ApplicationUpdateDetectorImpl {
            return ApplicationUpdateDetectorImpl(
                applicationLastUpdateDataSource = applicationLastUpdateDataSource,
                context = context
            )
        }
    }
}
