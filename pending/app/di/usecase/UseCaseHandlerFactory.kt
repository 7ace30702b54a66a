/*
 * Supplies a UseCaseHandler to Dagger by combining the stored FragmentModule with a
 * CoroutineScopeProvider that is pulled from its Provider only when get is called. create and
 * provideUseCaseHandler are static entry points, and the latter rejects a null result.
 */
package app.di.usecase

import app.menu.sections.CoroutineScopeProvider
import com.calnono.one.domain.usecase.legacy.UseCaseHandler
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions

class UseCaseHandlerFactory(
    module: ApplicationComponent.FragmentModule,
    appScope: Provider<CoroutineScopeProvider>,
) : Factory<UseCaseHandler> {
    private val module: ApplicationComponent.FragmentModule

    private val appScope: Provider<CoroutineScopeProvider>

    /**
     * Each call resolves appScope again and asks the module again, so no instance is cached here.
     */
    override fun `get`(): UseCaseHandler = provideUseCaseHandler(
        module,
        appScope.get()
    )

    companion object {
        @JvmStatic
        fun create(module: ApplicationComponent.FragmentModule, appScope: Provider<CoroutineScopeProvider>):
                UseCaseHandlerFactory = UseCaseHandlerFactory(module, appScope)

        @JvmStatic
        fun provideUseCaseHandler(
            module: ApplicationComponent.FragmentModule,
            appScope: CoroutineScopeProvider
        ): UseCaseHandler {
            // Throws NullPointerException with this message if createUseCaseHandler returns null.
            return Preconditions.checkNotNull(
                module.createUseCaseHandler(appScope),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }

    init {
        this.module = module
        this.appScope = appScope
    }
}
