/*
 * Declares Composable hooks for a big-shortcuts area. One is a loading placeholder; the other is a
 * content view that takes items, a navigation callback and a loading flag. Both default bodies
 * draw nothing, so an implementer must override them for anything to appear.
 */
package app.navigation.share

import androidx.compose.runtime.Composable
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import theme.FlameTheme

interface BigShortcutDecorator {
    @Composable fun BigShortcutsLoader(theme: FlameTheme) {
        // noop
    }

    @Composable fun BigShortcutsView(
        theme: FlameTheme,
        items: List<Any>,
        onNavigation: (InternalNavigation, NavigationData) -> Unit,
        loading: Boolean
    ) {
        // noop
    }
}
