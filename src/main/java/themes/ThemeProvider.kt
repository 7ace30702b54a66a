package themes

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

/**
 * The background-theme provider bound in AppScope. ThemeProviderImpl is the default binding; a
 * flavour replaces it with its own implementation (theme.binding.ThemeSelectionBinder).
 */
interface ThemeProvider {

    @AppScope
    @ContributesBinding(AppScope::class)
    class ThemeProviderImpl @Inject constructor() : ThemeProvider
}
