/*
 * Dagger factory for LordaTixRepositoryImpl. create stores three Providers; get resolves each one
 * per call and hands the instances to newInstance, which calls the constructor with named
 * arguments. Each get returns a new object, so sharing one instance depends on scoping applied
 * outside this factory.
 */
package lordatix.impl

import app.config.SettingsStore
import app.faqs.FaqsSource
import lordatix.repository.LordaTixRepository
import dagger.internal.Factory
import javax.inject.Provider

class LordaTixRepositoryFactory(
    private val faqsDataSource: Provider<FaqsSource>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val lordaTixConfigurationDataSource: Provider<LordaTixRepository>
) : Factory<LordaTixRepositoryImpl> {

    /**
     * Arguments are positional and must follow newInstance's parameter order; the three types
     * differ, so a swap fails to compile.
     */
    override fun get(): LordaTixRepositoryImpl =
        newInstance(
            faqsDataSource.get(),
            staticAppConfig.get(),
            lordaTixConfigurationDataSource.get()
        )

    companion object {
        @JvmStatic
        fun create(
            faqsDataSource: Provider<FaqsSource>,
            staticAppConfig: Provider<SettingsStore>,
            lordaTixConfigurationDataSource: Provider<LordaTixRepository>
        ) =
            LordaTixRepositoryFactory(
                faqsDataSource = faqsDataSource,
                staticAppConfig = staticAppConfig,
                lordaTixConfigurationDataSource = lordaTixConfigurationDataSource
            )

        // Callable directly with ready instances, bypassing the Providers.
        @JvmStatic
        fun newInstance(
            faqsDataSource: FaqsSource,
            staticAppConfig: SettingsStore,
            lordaTixConfigurationDataSource: LordaTixRepository
        ) =
            LordaTixRepositoryImpl(
                faqsDataSource = faqsDataSource,
                staticAppConfig = staticAppConfig,
                lordaTixConfigurationDataSource = lordaTixConfigurationDataSource
            )
    }
}
