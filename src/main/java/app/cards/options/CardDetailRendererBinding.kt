/*
 * Anvil binds this class as the BigShortcutDecorator in AppScope. Both composables pass their
 * arguments unchanged to the interface's default implementations, so the rendering comes entirely
 * from those defaults.
 */
package app.cards.options

import injection.config.AppScope
import androidx.compose.runtime.Composable
import app.navigation.share.BigShortcutDecorator
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.squareup.anvil.annotations.ContributesBinding
import theme.FlameTheme

@ContributesBinding(AppScope::class)
class CardDetailRendererBinding : BigShortcutDecorator {
    /**
     * The theme tokens, the item list, the navigation callback and the tablet flag are all
     * forwarded as received.
     */
    @Composable
    override fun BigShortcutsView(tokens: FlameTheme, list: List<Any>, onNavigate: (InternalNavigation, NavigationData) -> Unit, isTablet: Boolean) {
        super.BigShortcutsView(tokens, list, onNavigate, isTablet)
    }

    @Composable
    override fun BigShortcutsLoader(tokens: FlameTheme) {
        super.BigShortcutsLoader(tokens)
    }

}
