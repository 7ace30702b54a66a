/*
 * Supplies PersonalizationMenu objects through the dagger Factory interface and holds one Provider
 * for each of the menu's four dependencies. create builds the factory from providers, and
 * newInstance builds a menu from resolved dependencies. get resolves each provider and hands the
 * values to newInstance.
 */
package app.menu2

import app.userprefs.DisplayLanguageProvider
import app.userprefs.ThemeNameProvider
import dagger.internal.Factory
import javax.inject.Provider
import quatanex.ZenveVelManager
import user.data.UserIdDataSource

class PersonalizationMenuFactory(
    private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
    private val userIdDataSourceProvider: Provider<UserIdDataSource>,
    private val languageLocalDataSourceProvider: Provider<DisplayLanguageProvider>,
    private val themeLocalDataSourceProvider: Provider<ThemeNameProvider>
) : Factory<PersonalizationMenu> {

    companion object {
        /**
         * Only stores the providers; none of them is resolved until get is called.
         */
        @JvmStatic
        fun create(zenveVelInterpreterProvider: Provider<ZenveVelManager>, userIdDataSourceProvider: Provider<UserIdDataSource>,
            languageLocalDataSourceProvider: Provider<DisplayLanguageProvider>, themeLocalDataSourceProvider: Provider<ThemeNameProvider>):
            PersonalizationMenuFactory = PersonalizationMenuFactory(zenveVelInterpreterProvider, userIdDataSourceProvider,
            languageLocalDataSourceProvider, themeLocalDataSourceProvider)

        /**
         * Bypasses the providers, so callers that already hold the four dependencies can build a
         * menu directly.
         */
        @JvmStatic
        fun newInstance(zenveVelInterpreter: ZenveVelManager, userIdDataSource: UserIdDataSource,
            languageLocalDataSource: DisplayLanguageProvider, themeLocalDataSource: ThemeNameProvider): PersonalizationMenu =
            PersonalizationMenu(zenveVelInterpreter, userIdDataSource, languageLocalDataSource, themeLocalDataSource)
    }

    /**
     * Resolves all four providers on every call and returns a new menu each time.
     */
    override fun get(): PersonalizationMenu =
        newInstance(
            zenveVelInterpreter = this.zenveVelInterpreterProvider.get(),
            userIdDataSource = this.userIdDataSourceProvider.get(),
            languageLocalDataSource = this.languageLocalDataSourceProvider.get(),
            themeLocalDataSource = this.themeLocalDataSourceProvider.get()
        )
}
