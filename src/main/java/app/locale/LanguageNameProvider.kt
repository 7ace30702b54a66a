/*
 * Anvil binds it as the LocalePrefixProvider implementation within AppScope.
 */
package app.locale

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import util.extensions.LocalePrefixProvider

@AppScope
@ContributesBinding(scope = AppScope::class)
class LanguageNameProvider : LocalePrefixProvider
