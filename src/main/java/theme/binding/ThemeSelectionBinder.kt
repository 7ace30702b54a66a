/*
 * Binds this class as ThemeProvider in AppScope, replacing ThemeProviderImpl, and adds no members
 * of its own.
 */
package theme.binding

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import themes.ThemeProvider

@AppScope
@ContributesBinding(
    replaces = [ThemeProvider.ThemeProviderImpl::class],
    scope = AppScope::class
)
public class ThemeSelectionBinder : ThemeProvider
