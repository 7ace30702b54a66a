/*
 * Declares no members, so all NavigationTagResolver behaviour comes from the interface, and Anvil
 * binds this class as the app-scoped implementation.
 */
package app.rallatix.tagging

import com.calnono.one.rallatix.domain.tagging.NavigationTagResolver
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class RallaTixNavigationTagger : NavigationTagResolver
