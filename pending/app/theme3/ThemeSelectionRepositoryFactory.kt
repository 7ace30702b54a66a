/*
 * Dagger factory for ThemeSelectionRepositoryImpl: get() resolves the ThemeSelectionProvider and
 * passes it to createRepository, which builds a new repository on each call.
 */
package app.theme3

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import com.calnono.one.domain.common.theme.ThemeSelectionProvider

class ThemeSelectionRepositoryFactory(
    private val themeSelectionProvider: a_2<ThemeSelectionProvider>
) : e_2<ThemeSelectionRepositoryImpl> {
    override fun get(): ThemeSelectionRepositoryImpl = createRepository(themeSelectionProvider.get())

    companion object {
        // Wraps the Provider without resolving it; resolution waits for get().
        @JvmStatic
        fun create(themeSelectionProvider: a_2<ThemeSelectionProvider>): ThemeSelectionRepositoryFactory =
            ThemeSelectionRepositoryFactory(themeSelectionProvider)

        @JvmStatic
        fun createRepository(themeSelectionProvider: ThemeSelectionProvider): ThemeSelectionRepositoryImpl =
            ThemeSelectionRepositoryImpl(themeSelectionProvider)
    }
}
