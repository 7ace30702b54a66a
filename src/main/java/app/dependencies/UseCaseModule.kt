/*
 * Contributes, through Anvil, a Singleton-scoped Dagger binding that wraps the shared dependency
 * holder in one UseCaseFactory.
 */
package app.dependencies

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import es.landatec.apps.domain.use_cases.UseCaseFactory
import javax.inject.Singleton

@Module
@ContributesTo(scope = Singleton::class)
object UseCaseModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideUseCase(deps: UseCaseDependencies) = UseCaseFactory(
        deps
    )

}
