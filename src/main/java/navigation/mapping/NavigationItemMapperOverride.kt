package navigation.mapping

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Default binding that [ContextualNavigationItemMapper] replaces; it holds no logic.
 */
@AppScope
@ContributesBinding(AppScope::class)
class NavigationItemMapperOverride {

}
