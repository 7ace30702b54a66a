/*
 * Acts as a Dagger Factory for UseCaseFactory: get() pulls the dependencies from the provider and
 * routes them through UseCaseModule, rejecting a null result.
 */
package app.dependencies

import dagger.internal.Factory
import dagger.internal.Preconditions
import es.landatec.apps.domain.use_cases.UseCaseFactory

class UseCaseProvider2(
    private val depsProvider: javax.inject.Provider<UseCaseDependencies>
) : Factory<UseCaseFactory> {
    
    override fun get(): UseCaseFactory {
        // Makes a new factory on each call, with no caching here.
        return provideUseCase(depsProvider.get())
    }
    
    companion object {
        @JvmStatic
        fun create(depsProvider: javax.inject.Provider<UseCaseDependencies>): UseCaseProvider2 {
            return UseCaseProvider2(depsProvider)
        }

        @JvmStatic
        fun provideUseCase(deps: UseCaseDependencies): UseCaseFactory {
            // Throws a NullPointerException with this message if the module returns null.
            return Preconditions.checkNotNull(
                UseCaseModule.provideUseCase(deps),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
